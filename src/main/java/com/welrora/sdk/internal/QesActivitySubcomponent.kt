/*
 * Declares a Dagger subcomponent that combines the activity, SDK and navigation modules and
 * exposes the step class, flow navigator, error popup channel, system bar control, flow parameters
 * and a builder for the nested signature subcomponent.
 */
package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(
    modules = [
        ActivityModule::class,
        SdkModule::class,
        OrcaNavigationModule::class,
    ],
)
internal interface QesActivitySubcomponent : ActivityComponent {

    fun getSignatureComponentBuilder(): QesSubcomponent.Builder

    fun stepClass(): Class<out Step>

    fun flowNavigator(): KycFlowNavigator

    fun errorPopupCommunications(): ErrorPopupCommunications

    fun eventCallbacks(): SystemBarsControl

    fun qesFlowParams(): QesFlowParams

    @Subcomponent.Builder
    interface Builder : ComponentBuilder {
        override fun build(): QesActivitySubcomponent
    }
}
