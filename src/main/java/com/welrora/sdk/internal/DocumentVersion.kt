/*
 * Groups a document's country, details and nullable issue date into one value.
 */
package com.welrora.sdk.internal

import java.util.Date

internal data class DocumentVersion(
    val country: CountryItem,
    val issueDate: Date?,
    val details: DocumentDetails,
)
