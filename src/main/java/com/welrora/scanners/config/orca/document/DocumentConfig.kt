/*
 * Pairs the document type with the supported countries that DocumentLauncher copies into the Orca
 * document configuration.
 */
package com.welrora.scanners.config.orca.document

import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType
import com.google.gson.annotations.SerializedName

data class DocumentConfig(
    @SerializedName(DocumentKeys.DOCUMENT_TYPE)
    val documentType: DocumentType,
    @SerializedName(DocumentKeys.SUPPORTED_COUNTRIES)
    val supportedCountries: List<CountryNetworkModel>,
)
