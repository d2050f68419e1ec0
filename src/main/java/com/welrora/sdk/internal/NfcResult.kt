package com.welrora.sdk.internal

/**
 * The success a flow finishes with ([Step.FinishWithSuccessStep]); the product's result callback
 * turns it into the product's public result.
 */
sealed interface NfcResult {

    /**
     * [result] is the product's own result, e.g. the selfie scanner's or the document scanner's.
     */
    data class Success(val result: Any) : NfcResult
}
