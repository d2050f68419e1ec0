/*
 * Wraps the raw MRZ text, the validation errors and the parsed document number into an IdlMrzInfo.
 * The identifier and check digit of the parsed data are not copied into the result.
 */
package com.welrora.core.internal

import com.welrora.core.mrz.IdlMrzInfo
import com.welrora.core.mrz.MrzInfo
import com.welrora.core.mrz.ValidationError

/** Factory responsible for constructing MRZ result instances from parsed MRZ data. */
internal class MrzInfoFactory: MrzInfoBuilder {

    override fun build(
        parsedMrz: ParsedMrz,
        validationErrors: List<ValidationError>,
        rawMrz: String
    ): MrzInfo {
        // A ParsedMrz that is not ParsedMrzData throws IllegalArgumentException.
        require(parsedMrz is ParsedMrzData) { "This PARSED MRZ type is not supported." }

        val data = parsedMrz as ParsedMrzData
        val info = IdlMrzInfo(
            rawMrz,
            validationErrors,
            data.documentNumber
        )
        return info
    }
}
