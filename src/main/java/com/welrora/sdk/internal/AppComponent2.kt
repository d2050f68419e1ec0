package com.welrora.sdk.internal

import dagger.Component
import javax.inject.Singleton

/**
 * Root of the standalone NFC product: built from its NfcModule, it gives the host the
 * activity-level component.
 */
@Component(modules = [NfcModule::class])
@Singleton
internal interface AppComponent2 : QesComponent {
    fun subComponentBuilder(): SubComponent.Builder

    fun flowHandle(): FlavorProvider
}
