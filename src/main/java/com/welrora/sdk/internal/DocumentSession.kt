package com.welrora.sdk.internal

internal interface DocumentSession : SessionBase {
    var currentDocument: CountryItem?
    val documents: List<CountryItem>
    fun setBusy(value: Boolean)
    val flowState: DocumentDetails
    fun isReady(): Boolean
}
