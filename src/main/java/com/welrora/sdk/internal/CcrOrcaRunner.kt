package com.welrora.sdk.internal

import com.welrora.orca.ccr.CcrCompletionBlock
import com.welrora.orca.ccr.CcrCustomizationConfig

/**
 * Each call builds a new component whose CCR module holds the customization and callback.
 */
@Suppress("FunctionName")
internal fun CcrOrcaRunner(config: CcrCustomizationConfig, action: CcrCompletionBlock): QesComponent =
    DaggerComponent.builder()
        .appModule(CcrModule(config, action))
        .build2()
