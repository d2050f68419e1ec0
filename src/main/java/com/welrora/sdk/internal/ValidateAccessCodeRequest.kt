package com.welrora.sdk.internal

/**
 * Carries the access code to validate; the empty companion allows companion extensions.
 */
internal data class ValidateAccessCodeRequest(val validationCode: String) {

    companion object
}
