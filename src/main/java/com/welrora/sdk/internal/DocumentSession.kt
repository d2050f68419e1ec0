/*
 * Session contract holding the selected document, the available documents, flow details and a
 * pending scan-hint flag.
 */
package com.welrora.sdk.internal

internal interface DocumentSession : SessionBase {
    var currentDocument: CountryItem?
    val documents: List<CountryItem>
    fun setScanHintPending(value: Boolean)
    val flowState: DocumentDetails
    fun isScanHintPending(): Boolean
}
