package com.welrora.nfc

import com.welrora.core.DocumentType

/**
 * What the caller already knows about the document; it is only reported with the scanner's events.
 */
data class ExtraNfcScannerConfig(
    val documentType: DocumentType? = null,
    val issuingCountry: String? = null,
)
