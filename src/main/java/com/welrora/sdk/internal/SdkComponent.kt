/*
 * Singleton Dagger graph from the QES, data and network modules, exposing a flavor provider and an
 * activity subcomponent builder.
 */
package com.welrora.sdk.internal

import dagger.Component

import javax.inject.Singleton

@Component(
    modules = [
        QesModule::class,
        DataModule::class,
        NetworkModule::class,
    ],
)
@Singleton
internal interface SdkComponent : QesComponent {

    fun sdkHandle(): FlavorProvider

    fun screenBuilder(): QesActivitySubcomponent.Builder
}
