/*
 * Dagger singleton component that joins three modules and exposes a builder for the per-flow
 * subcomponent.
 */
package com.welrora.sdk.internal

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [KycModule2::class, DataModule::class, SdkModule2::class])
internal interface KycComponent : QesComponent {
    fun activityBuilder(): FlowSubcomponent4.FlowSubcomponentBuilder
}
