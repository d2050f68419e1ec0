/*
 * Defines document validation failures as singleton JsonError subtypes, each with a fixed message
 * and a numeric code.
 */
package com.welrora.scanners.config.orca.document

import com.welrora.scanners.config.orca.common.JsonError

sealed class DocumentJsonError(errorMessage: String) : JsonError(errorMessage) {

    object DocumentExpired : DocumentJsonError("Document expired")
    object DocumentTypeNotSupported : DocumentJsonError("Document type not supported")
    object IssuingCountryNotSupported : DocumentJsonError("Issuing country not supported")
    object NationalityNotSupported : DocumentJsonError("Nationality not supported")
    object PersonNotAdult : DocumentJsonError("Person not adult")
    object DocumentTypeInvalid : DocumentJsonError("Document type is invalid")

    /**
     * Gives each object a code from 900 to 905 in declaration order. The when is an exhaustive
     * expression over the sealed subtypes, so adding an object without a matching branch fails to
     * compile.
     */
    override val errorCode: Int get() {
        return when (this) {
            is DocumentExpired -> 900
            is DocumentTypeNotSupported -> 901
            is IssuingCountryNotSupported -> 902
            is NationalityNotSupported -> 903
            is PersonNotAdult -> 904
            is DocumentTypeInvalid -> 905
        }
    }
}
