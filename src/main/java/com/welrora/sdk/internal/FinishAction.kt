package com.welrora.sdk.internal

/**
 * Ends the flow as a success, as dismissed, or with an SdkException.
 */
internal sealed interface FinishAction : ScreenEffect, DocumentCountryContract.Nav {
    object FinishSuccess : FinishAction
    object FinishDismissed : FinishAction
    data class FinishWithError(val error: SdkException) : FinishAction
}
