/*
 * Dagger singleton component built from three modules, exposing a FlavorProvider and a scanner
 * subcomponent builder.
 */
package com.welrora.sdk.internal

import dagger.Component
import javax.inject.Singleton

@Component(modules = [QesModule::class, DataModule::class, NetworkModule::class])
@Singleton
internal interface AppComponent3 : QesComponent {

    fun getFlowConfiguration(): FlavorProvider

    fun getScannerSubcomponentBuilder(): ScannerSubcomponent.Builder
}
