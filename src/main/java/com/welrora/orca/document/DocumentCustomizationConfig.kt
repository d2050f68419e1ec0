/*
 * Carries the OrcaFlavor passed to DocumentCustomizationStep.customize.
 */
package com.welrora.orca.document

import com.welrora.orca.core.flavor.OrcaFlavor

data class DocumentCustomizationConfig(
    val flavor: OrcaFlavor
)
