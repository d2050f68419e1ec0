/*
 * Holds an OTP string; the empty companion object gives a target for companion extension
 * functions.
 */
package com.welrora.sdk.internal

internal data class QesUserConfirmationRequest(val otp: String) {
    companion object
}
