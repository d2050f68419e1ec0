package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(modules = [ActivityModule::class, SdkModule::class, OrcaNavigationModule::class])
internal interface FlowSubcomponent3 : ActivityComponent {

    /**
     * Child builder, so screen-level graphs inherit this component's module bindings.
     */
    fun screenComponent(): FlowSubcomponent2.FlowSubcomponentBuilder

    @Subcomponent.Builder
    interface FlowSubcomponentBuilder : ComponentBuilder
}
