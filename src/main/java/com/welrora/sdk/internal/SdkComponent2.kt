/*
 * Singleton-scoped Dagger root component, built from CcrModule and DataModule, exposing a
 * FlavorProvider and the flow subcomponent builder.
 */
package com.welrora.sdk.internal

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            CcrModule::class,
            DataModule::class,
        ]
)
internal interface SdkComponent2 : QesComponent {
    fun kycRepository(): FlavorProvider

    fun activityComponentBuilder(): FlowSubcomponent3.FlowSubcomponentBuilder
}
