package com.welrora.core.mrz

/**
 * A driving licence's MRZ; rawMrz is what unlocks its chip.
 */
class IdlMrzInfo(
    rawMrz: String,
    override val validationErrors: List<ValidationError>,
    val documentNumber: String
) : MrzInfo(rawMrz)
