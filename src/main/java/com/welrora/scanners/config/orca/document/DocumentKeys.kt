/*
 * Holds the JSON field names that the SerializedName annotations on the document config classes
 * bind to.
 */
package com.welrora.scanners.config.orca.document

object DocumentKeys {
    const val CONFIGURATION = "configuration"
    const val ENABLE_TEST_ME = "enableTestMe"

    const val DOCUMENT_TYPE = "documentType"
    const val SUPPORTED_COUNTRIES = "supportedCountries"

    const val CUSTOMIZATION = "customization"
    const val FLAVOR = "flavor"
}
