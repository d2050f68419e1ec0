package com.welrora.sdk.internal

internal interface DocumentSession : SessionBase {
    val currentDocument: CountryItem
    val documents: List<CountryItem>
    /**
     * currentDocument is read-only here, so changes go through this function.
     */
    fun setCurrentDocument(value: CountryItem)
    fun setBusy(value: Boolean)
    val flowState: DocumentDetails
    val isReady: Boolean
}
