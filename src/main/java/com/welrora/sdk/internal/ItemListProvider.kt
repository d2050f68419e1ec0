/*
 * Exposes mutable document details, possibly null, alongside a read-only list of document
 * versions.
 */
package com.welrora.sdk.internal

internal interface ItemListProvider {
    var documentDetails: DocumentDetails?
    val rules: List<DocumentVersion>
}
