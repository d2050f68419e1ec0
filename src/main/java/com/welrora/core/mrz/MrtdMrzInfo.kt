package com.welrora.core.mrz

import com.welrora.core.Gender
import java.util.Date

/**
 * A travel document's MRZ. Countries are the MRZ's codes without fillers ("D" for Germany). A date
 * that could not be read is reported in validationErrors and set to the epoch here.
 */
class MrtdMrzInfo(
    rawMrz: String,
    override val validationErrors: List<MrtdMrzInfoValidationError>,
    val documentNumber: String,
    val issuingCountry: String,
    val nationality: String,
    val firstNames: List<String>,
    val lastNames: List<String>,
    val birthDate: Date,
    val expirationDate: Date,
    val gender: Gender
) : MrzInfo(rawMrz)
