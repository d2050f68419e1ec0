/*
 * Builds the selfie-flow QesComponent from a DaggerAppComponent2 builder given a SelfieModule
 * holding config, customization and completion block.
 */
package com.welrora.sdk.internal

import com.welrora.orca.selfie.SelfieCompletionBlock
import com.welrora.orca.selfie.SelfieCustomizationConfig

internal fun createSelfieFlow(config: Unit, customizationConfig: SelfieCustomizationConfig, block: SelfieCompletionBlock): QesComponent = DaggerAppComponent2.builder()
    .selfieModule(SelfieModule(config, customizationConfig, block))
    .build()
