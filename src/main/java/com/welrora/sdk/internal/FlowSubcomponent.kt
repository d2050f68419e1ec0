package com.welrora.sdk.internal

import dagger.Subcomponent

/**
 * Selfie subcomponents built here inherit the bindings of these three modules.
 */
@Subcomponent(modules = [ActivityModule::class, SdkModule::class, OrcaNavigationModule::class])
internal interface FlowSubcomponent : ActivityComponent {

    @Subcomponent.Builder
    interface SubcomponentBuilder : ComponentBuilder

    fun navigationBuilder(): SelfieNavigationComponent.Builder
}
