package com.welrora.sdk.internal

import androidx.navigation.NavHostController
import dagger.Subcomponent

/**
 * The host activity's component of the standalone document scan. The activity builds it from the
 * product's component, and each screen builds its own view-model component from it.
 */
@Subcomponent(
    modules = [
        ActivityModule::class,
        ChannelsModule::class,
        OrcaNavigationModule::class,
    ],
)
internal interface ScreenComponent {

    val navigationClass: Class<out Step>

    val kycFlowNavigator: KycFlowNavigator

    val errorPopupCommunications: ErrorPopupCommunications

    val navHostController: NavHostController

    val navigationListener: NavigationListener

    val documentMainRepository: DocumentMainRepository

    val eventCallbacks: SystemBarsControl

    fun sessionBuilder(): DocumentSubcomponent2.Builder

    /**
     * Both modules must be set before build().
     */
    @Subcomponent.Builder
    interface Builder {

        fun setModule(module: ActivityModule): Builder

        fun setNavModule(navModule: OrcaNavigationModule): Builder

        fun build(): ScreenComponent
    }
}
