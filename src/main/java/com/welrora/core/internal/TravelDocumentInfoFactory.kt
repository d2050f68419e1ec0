/*
 * Turns a parsed travel document MRZ into the public MrtdMrzInfo; MrzReader.read calls build with
 * the errors that TravelDocumentValidator found.
 */
package com.welrora.core.internal

import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrtdMrzInfoValidationError
import com.welrora.core.mrz.MrzInfo
import com.welrora.core.mrz.ValidationError
import java.util.Date

/** Builds the MRZ info of a travel document from its parsed MRZ. */
internal class TravelDocumentInfoFactory : MrzInfoBuilder {

    override fun build(
        parsedMrz: ParsedMrz,
        validationErrors: List<ValidationError>,
        rawMrz: String
    ): MrzInfo {
        // Any other ParsedMrz, such as ParsedMrzData, throws IllegalArgumentException here.
        require(parsedMrz is MrzDocument) { "This PARSED MRZ type is not supported." }

        val document = parsedMrz as MrzDocument
        // Errors of other kinds are dropped. A date the parser could not read becomes the epoch,
        // and TravelDocumentValidator reports it as INVALID_BIRTH_DATE or INVALID_EXPIRATION_DATE.
        return MrtdMrzInfo(
            rawMrz = rawMrz,
            validationErrors = validationErrors.filterIsInstance<MrtdMrzInfoValidationError>(),
            documentNumber = document.documentNumber,
            issuingCountry = document.issuingState,
            nationality = document.nationality,
            firstNames = document.firstNames,
            lastNames = document.lastNames,
            birthDate = document.birthDate ?: Date(0),
            expirationDate = document.expirationDate ?: Date(0),
            gender = document.gender
        )
    }
}
