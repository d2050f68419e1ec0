package com.welrora.sdk.internal

/**
 * Navigation asked by the document type screen: back, on to the scan (or the version choice), or
 * out of the flow with an error.
 */
internal sealed interface DocumentTypeEffect : DocumentTypeContract.Nav {
    object BackEffect : DocumentTypeEffect
    object ConditionalEffect : DocumentTypeEffect
    data class RouteEffect(val error: SdkException) : DocumentTypeEffect
}
