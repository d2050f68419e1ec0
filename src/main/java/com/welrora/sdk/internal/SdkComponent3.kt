package com.welrora.sdk.internal

import dagger.Component
import javax.inject.Singleton

/**
 * Singleton-scoped component whose bindings come only from the two listed modules.
 */
@Singleton
@Component(
    modules = [
        SelfieModule::class,
        DataModule::class,
    ]
)
internal interface SdkComponent3 : QesComponent {

    val flowHandle: FlavorProvider

    fun activityBuilder(): FlowSubcomponent.SubcomponentBuilder
}
