/*
 * Data holder that pairs an OrcaFlavor, exposed through FlavorProvider, with the CCR completion
 * block.
 */
package com.welrora.sdk.internal

import com.welrora.orca.ccr.CcrCompletionBlock
import com.welrora.orca.core.flavor.OrcaFlavor

internal data class CcrMainRepository(override val flavor: OrcaFlavor, val completionBlock: CcrCompletionBlock) : FlavorProvider
