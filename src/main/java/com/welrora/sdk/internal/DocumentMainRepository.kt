package com.welrora.sdk.internal

import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.document.DocumentCompletionBlock
import com.welrora.orca.document.DocumentConfig

/**
 * Holds flavor, completion block and config; flavor satisfies FlavorProvider.
 */
internal data class DocumentMainRepository(
    override val flavor: OrcaFlavor,
    val completionBlock: DocumentCompletionBlock,
    val documentConfig: DocumentConfig
) : FlavorProvider
