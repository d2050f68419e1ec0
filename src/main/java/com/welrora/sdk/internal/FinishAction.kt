package com.welrora.sdk.internal

/**
 * Goes back, goes on to the next step, or ends the flow with an SdkException.
 */
internal sealed interface FinishAction : ScreenEffect, DocumentCountryContract.Nav {
    object Back : FinishAction
    object Next : FinishAction
    data class FinishWithError(val error: SdkException) : FinishAction
}
