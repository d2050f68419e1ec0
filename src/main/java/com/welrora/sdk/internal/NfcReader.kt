package com.welrora.sdk.internal

/**
 * The document step's switches: [orcaPrimary] ends the step after the document details (no
 * nationality and personal details), [orcaSecondary] ends it after the nationality. The KYC input
 * sets neither, so both are off.
 */
internal class NfcReader(
    val orcaPrimary: Boolean = false,
    val orcaSecondary: Boolean = false,
)
