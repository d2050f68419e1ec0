/*
 * Declares a Dagger subcomponent, built from the activity, SDK and navigation modules, that hands
 * navigation, error popups, QES parameters, system-bar control and the step class to its host, and
 * can build the nested selfie subcomponent.
 */
package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(
        modules = [
            ActivityModule::class,
            SdkModule::class,
            OrcaNavigationModule::class,
        ]
)
internal interface ScannerSubcomponent : ActivityComponent {

    fun getActivityService(): KycFlowNavigator

    fun getErrorPopupCommunications(): ErrorPopupCommunications

    fun getSelfieSubcomponentBuilder(): SelfieSubcomponent.Builder

    fun getQesFlowParams(): QesFlowParams

    fun getSystemBarsControl(): SystemBarsControl

    fun getActivityClass(): Class<out Step>

    /**
     * Extending ComponentBuilder lets the host activity build this subcomponent like every
     * product's activity-level component.
     */
    @Subcomponent.Builder
    interface Builder : ComponentBuilder {
        // Returning ScannerSubcomponent lets callers reach the accessors above without a cast.
        override fun build(): ScannerSubcomponent
    }
}
