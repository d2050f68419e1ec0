package com.welrora.nfc

/**
 * The outcome of one chip security check.
 */
data class NfcSecurityCheck(
    val type: NfcSecurityCheckType,
    val status: NfcSecurityCheckStatus,
)

enum class NfcSecurityCheckType {
    PACE_CHIP_AUTHENTICATION_MAPPING,
    ACTIVE_AUTHENTICATION,
    CHIP_AUTHENTICATION,
}

enum class NfcSecurityCheckStatus {
    PASSED,
    FAILED,
}
