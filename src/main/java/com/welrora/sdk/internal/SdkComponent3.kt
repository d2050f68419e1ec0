package com.welrora.sdk.internal

import dagger.Component
import javax.inject.Singleton

/**
 * Singleton-scoped component whose bindings come only from the three listed modules.
 */
@Singleton
@Component(
    modules = [
        SelfieModule::class,
        DataModule::class,
        SdkModule::class,
    ]
)
interface SdkComponent3 : QesComponent
