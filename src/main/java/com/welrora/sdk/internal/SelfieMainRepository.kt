/*
 * Holds the FlavorProvider flavor plus selfie completion block and config; equality compares all
 * three.
 */
package com.welrora.sdk.internal

import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.selfie.SelfieCompletionBlock

data class SelfieMainRepository(
    override val flavor: OrcaFlavor,
    val completionBlock: SelfieCompletionBlock,
    val selfieConfig: Unit,
) : FlavorProvider
