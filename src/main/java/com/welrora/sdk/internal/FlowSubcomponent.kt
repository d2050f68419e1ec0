/*
 * Dagger subcomponent for the flow, built from three modules. It exposes five provided objects and
 * a builder for a child navigation subcomponent.
 */
package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(modules = [ActivityModule::class, ChannelsModule::class, OrcaNavigationModule::class])
internal interface FlowSubcomponent : ActivityComponent {

    val systemBarsControl: SystemBarsControl

    val componentClass: Class<out Step>

    val selfieMainRepository: SelfieMainRepository

    val kycFlowNavigator: KycFlowNavigator

    val errorPopupCommunications: ErrorPopupCommunications

    @Subcomponent.Builder
    interface SubcomponentBuilder : ComponentBuilder {
        /**
         * Narrows ComponentBuilder's build result so that callers get a FlowSubcomponent.
         */
        override fun build(): FlowSubcomponent
    }

    fun navigationBuilder(): SelfieNavigationComponent.Builder
}
