/*
 * Bundles the flavor, completion callback and configuration that the QES flow receives.
 */
package com.welrora.sdk.internal

import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.qes.QesCompletionBlock
import com.welrora.orca.qes.QesConfig

internal class QesFlowParams(
    override val flavor: OrcaFlavor,
    val completionBlock: QesCompletionBlock,
    val qesConfig: QesConfig,
) : FlavorProvider
