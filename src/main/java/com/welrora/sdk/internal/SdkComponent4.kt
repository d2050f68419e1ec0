/*
 * Singleton Dagger component built from three modules, exposing storageDir and a
 * ScreenComponent.Builder factory.
 */
package com.welrora.sdk.internal

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [ DocumentModule::class, DataModule::class, FlowModule2::class ]
)
internal interface SdkComponent4 : QesComponent {

    val storageDir: FlavorProvider

    fun screenBuilder(): ScreenComponent.Builder
}
