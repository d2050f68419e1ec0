package com.welrora.core.internal

import com.welrora.core.mrz.MrzInfo
import com.welrora.core.mrz.ValidationError

/** Creates structured MRZ information objects from parsed MRZ data and validation errors. */
internal interface MrzInfoBuilder {
    /**
     * Transforms the provided parameters into an MrzInfo object.
     */
    fun build(
        parsedMrz: ParsedMrz,
        validationErrors: List<out ValidationError>,
        rawMrz: String
    ): MrzInfo
}
