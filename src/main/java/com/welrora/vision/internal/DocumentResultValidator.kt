/*
 * Checks a document scan's MRZ data against the configured supported countries and reports at most
 * one validation error. The result is narrowed to MRTD MRZ info. The issuing country is looked up
 * first, then a matching document type within it, then the holder's nationality within that
 * document. The first failed lookup in that order decides the error, and a failure the MRZ itself
 * already flagged as invalid gives no error.
 */
package com.welrora.vision.internal

import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrtdMrzInfoValidationError
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError

internal class DocumentResultValidator(
  private val supportedCountries: List<CountryNetworkModel>?,
  private val documentType: DocumentType
) : DocumentStepValidator {
  override suspend fun validate(
    stepResult: StepResult,
    stepConfig: StepConfig<DocumentScannerStep>
  ): Set<DocumentValidationError> {
    val mrtdMrzInfo = (stepResult as? MrzScan.MrzScanResult)?.mrz as? MrtdMrzInfo
    // Without a supported-country list or an MRTD MRZ there is nothing to check, so the step
    // passes with no errors.
    if (supportedCountries == null || mrtdMrzInfo == null) {
      return emptySet()
    }
    val documentForIssuingCountry = supportedCountries.find {
      it.issuingCountry == mrtdMrzInfo.issuingCountry.getAlpha3Code()
    }

    val document = documentForIssuingCountry?.idDocuments?.find {
      it.type.getSimplified() == documentType.getSimplified()
    }
    val nationality = document?.nationalities?.find { it ==
      mrtdMrzInfo.nationality.getAlpha3Code() }

    val error = when {
      documentForIssuingCountry == null -> {
        if (mrtdMrzInfo.validationErrors.contains(MrtdMrzInfoValidationError.INVALID_ISSUING_COUNTRY)) null
        else DocumentValidationError.ISSUING_COUNTRY_NOT_SUPPORTED
      }
      document == null -> DocumentValidationError.DOCUMENT_TYPE_NOT_SUPPORTED
      nationality == null -> {
        if (mrtdMrzInfo.validationErrors.contains(MrtdMrzInfoValidationError.INVALID_NATIONALITY)) {
          null
        } else {
          DocumentValidationError.NATIONALITY_NOT_SUPPORTED
        }
      }
      else -> null
    }

    return error?.let {
      setOf(it)
    } ?: emptySet()
  }

  private fun String.getAlpha3Code(): String {
    // Maps the single-letter code D to DEU so it can match three-letter entries; every other code
    // is returned unchanged.
    return if (this == "D") "DEU"
    else this
  }

  private fun DocumentType.getSimplified(): DocumentType {
    // French ID cards are treated as ID cards
    return when (this) {
      DocumentType.FRENCH_ID_CARD -> DocumentType.ID_CARD
      else -> this
    }
  }
}
