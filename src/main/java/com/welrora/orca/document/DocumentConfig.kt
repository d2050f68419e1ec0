/*
 * Holds the document type and the supported countries passed to configure().
 */
package com.welrora.orca.document

import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType

data class DocumentConfig(
    val type: DocumentType,
    val supportedCountries: List<CountryNetworkModel>
)
