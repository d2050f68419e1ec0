/*
 * Derives an NfcConfig from a document scan. MRTD MRZ data yields a key built from the document
 * number, birth date and expiration date. IDL MRZ data yields a key built from the raw MRZ, and
 * any other MRZ type gives null.
 */
@file:JvmName("NfcConfigKt")

package com.welrora.orca.nfc

import com.welrora.core.DocumentType
import com.welrora.core.mrz.IdlMrzInfo
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrtdMrzInfoValidationError
import com.welrora.nfc.NfcScannerSecurityKey
import com.welrora.vision.document.DocumentScannerResult

private fun fromMrtdInfo(mrtdMrzInfo: MrtdMrzInfo, documentType: DocumentType): NfcConfig? =
    setOf(
        MrtdMrzInfoValidationError.INVALID_DOCUMENT_NUMBER,
        MrtdMrzInfoValidationError.INVALID_BIRTH_DATE,
        MrtdMrzInfoValidationError.INVALID_EXPIRATION_DATE,
    ).let { errors ->
        if (mrtdMrzInfo.validationErrors.any { errors.contains(it) }) {
            null
        } else {
            NfcConfig(
                key = NfcScannerSecurityKey.createWithMrtdData(
                    mrtdMrzInfo.documentNumber,
                    mrtdMrzInfo.birthDate,
                    mrtdMrzInfo.expirationDate,
                ),
                documentType = documentType,
            )
        }
    }

private fun fromIdlInfo(idlMrzInfo: IdlMrzInfo): NfcConfig? =
    if (idlMrzInfo.validationErrors.isEmpty()) {
        NfcConfig(IdlNfcUnlockKey(idlMrzInfo.rawMrz))
    } else {
        null
    }

val DocumentScannerResult.nfcConfig: NfcConfig?
    get() = when (val info = mrzInfo) {
        is MrtdMrzInfo -> fromMrtdInfo(info, documentType)
        is IdlMrzInfo -> fromIdlInfo(info)
        else -> null
    }
