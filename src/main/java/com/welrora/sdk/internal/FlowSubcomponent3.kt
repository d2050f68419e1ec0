/*
 * Dagger subcomponent built from activity, SDK and navigation modules that exposes the flow
 * navigator, repository, error popup channel, system bar control and step class, plus a builder
 * for a child screen subcomponent.
 */
package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(modules = [ActivityModule::class, SdkModule::class, OrcaNavigationModule::class])
internal interface FlowSubcomponent3 : ActivityComponent {

    fun systemBarsControl(): SystemBarsControl

    fun flowNavigator(): KycFlowNavigator

    fun errorPopupCommunications(): ErrorPopupCommunications

    fun stepClass(): Class<out Step>

    fun ccrMainRepository(): CcrMainRepository

    fun screenComponent(): FlowSubcomponent2.FlowSubcomponentBuilder

    @Subcomponent.Builder
    interface FlowSubcomponentBuilder : ComponentBuilder {
        override fun build(): FlowSubcomponent3
    }
}
