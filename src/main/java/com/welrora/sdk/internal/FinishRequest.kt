/*
 * Navigation effects for the document nationality step: back, next, or ending the flow with an
 * SdkException.
 */
package com.welrora.sdk.internal

internal sealed interface FinishRequest : ScreenEffect, DocumentNationalityContract.Nav {
    object Back : FinishRequest
    object Next : FinishRequest
    data class FinishWithError(val error: SdkException) : FinishRequest
}
