/*
 * Dagger subcomponent exposing the activity's step class, NFC session parameters, navigation,
 * error popups and system bars, plus the builder of the view-model subcomponent beneath it.
 */
package com.welrora.sdk.internal

import androidx.navigation.NavHostController
import dagger.Subcomponent

/**
 * Activity-level component of the standalone NFC product.
 */
@Subcomponent(modules = [ActivityModule::class, ChannelsModule::class, OrcaNavigationModule::class])
internal interface SubComponent {
    fun stepClass(): Class<out Step>
    fun nfcSessionParams(): NfcSessionParams
    fun eventCallbacks(): SystemBarsControl
    fun navHostController(): NavHostController
    fun kycFlowNavigator(): KycFlowNavigator
    fun errorPopupCommunications(): ErrorPopupCommunications
    fun navigationListener(): NavigationListener
    fun viewModelSubcomponentBuilder(): ViewModelSubcomponent3.Builder

    /**
     * Only the activity and navigation modules are passed in; ChannelsModule has no builder
     * setter, so Dagger must create it itself.
     */
    @Subcomponent.Builder
    interface Builder {
        fun activityModule(module: ActivityModule): Builder
        fun navigationModule(module: OrcaNavigationModule): Builder
        fun build(): SubComponent
    }
}
