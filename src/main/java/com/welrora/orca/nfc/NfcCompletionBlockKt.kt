/*
 * Copies a finished NFC scan into the KYC models. fillNfc makes sure a Document exists, then fills
 * the Person and the Document from the same NfcScannerResult. Both fills apply MRTD MRZ data first
 * and IDL basic info second, so when both are present the IDL values overwrite the shared fields.
 * The document also receives an Nfc attachment holding the photo, raw MRZ, timestamp, location and
 * raw data groups.
 */
@file:JvmName("NfcCompletionBlockKt")

package com.welrora.orca.nfc

import android.graphics.Bitmap
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrzInfo
import com.welrora.kyc.Attachment
import com.welrora.kyc.Document
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Person
import com.welrora.nfc.IdlBasicInfo
import com.welrora.nfc.NfcData
import com.welrora.nfc.NfcScannerResult

fun Document.fill(result: NfcScannerResult) {
    val photo = result.getData(NfcData.NfcDataType.PHOTO) as Bitmap?
    val rawMrz = (result.getData(NfcData.NfcDataType.MRZ_INFO) as MrzInfo?)?.rawMrz
    val timestamp = result.metadata.timestamp.time
    val location = result.metadata.location
    // Keys the raw data by group number; if two groups share a number, the later one wins.
    val dataGroups = result.dataGroups.associate {
        it.groupNumber to it.rawData
    }

    nfc = Attachment.Nfc(
        photo,
        rawMrz,
        timestamp,
        location,
        dataGroups,
    )

    // Fill the data on the document
    (result.getData(NfcData.NfcDataType.MRZ_INFO) as MrzInfo?)
        ?.takeIf { it is MrtdMrzInfo }
        ?.let { it as MrtdMrzInfo }
        ?.let { info ->
            number = info.documentNumber
            expirationDate = info.expirationDate
        }

    (result.getData(NfcData.NfcDataType.IDL_BASIC_INFO) as IdlBasicInfo?)
        ?.let { info ->
            number = info.documentNumber
            expirationDate = info.expirationDate
            issueDate = info.issueDate
        }
}

fun KycInfo.fillNfc(result: NfcScannerResult) {
    // A new document is created only when none exists, so an existing one keeps any fields the
    // scan does not overwrite.
    if (document == null) {
        document = Document()
    }
    person.fill(result)
    document?.fill(result)
}

fun Person.fill(result: NfcScannerResult) {
    // Fill the data on the person
    (result.getData(NfcData.NfcDataType.MRZ_INFO) as MrzInfo?)
        ?.takeIf { it is MrtdMrzInfo }
        ?.let { it as MrtdMrzInfo }
        ?.let { info ->
            nationalityCode =
                if (info.nationality == "D") {
                    "DEU" // Expand the single-letter code D to DEU
                } else {
                    info.nationality
                }
            // Joins the name parts with single spaces; reduce throws on an empty list.
            firstName = info.firstNames.reduce { acc, s -> "$acc $s" }
            lastName = info.lastNames.reduce { acc, s -> "$acc $s" }
            gender = info.gender
            birthDate = info.birthDate
        }

    (result.getData(NfcData.NfcDataType.IDL_BASIC_INFO) as IdlBasicInfo?)
        ?.let { info ->
            firstName = info.firstName
            lastName = info.lastName
            birthDate = info.birthDate
            birthPlace = info.birthPlace
        }
}
