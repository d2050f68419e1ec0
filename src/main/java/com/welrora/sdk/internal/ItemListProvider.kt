package com.welrora.sdk.internal

interface ItemListProvider {
    fun dispatch(documentDetails: DocumentDetails)
    fun getItems(): List<DocumentVersion>
}
