/*
 * Copies a DocumentScannerResult into KYC models. Document.fill and SecondaryDocument.fill both
 * take the document type and the step images, with one attachment per step. The MRZ decides the
 * rest. A Document gets its number from either an MRTD or an IDL MRZ, but gets the expiration date
 * only from an MRTD MRZ. A SecondaryDocument takes only the MRTD expiration date. Person.fill sets
 * names, birth date, nationality and gender only for an MRTD MRZ. fillPrimaryDocument replaces the
 * document and updates the person, while fillSecondaryDocument appends to a copy of the list.
 */
package com.welrora.orca.document

import com.welrora.core.mrz.IdlMrzInfo
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.kyc.Attachment
import com.welrora.kyc.Document
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Person
import com.welrora.kyc.SecondaryDocument
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStepResult

private fun List<DocumentScannerStepResult>.toAttachments(): List<Attachment.Document> =
    map {
        Attachment.Document(
            data = with(it) {
                image.full
            },
            fileSide = with(it.metadata) {
                fileSide
            },
            isAngled = with(it.metadata) {
                isAngled
            },
            timestamp = with(it.metadata) {
                timestamp.time
            },
            location = with(it.metadata) {
                location
            }
        )
    }

/**
 * Joins with single spaces, so ["ANNA", "MARIA"] becomes "ANNA MARIA". reduce throws on an empty
 * list.
 */
private fun List<String>.joinWords(): String = reduce { acc, s -> "$acc $s" }

fun Document.fill(result: DocumentScannerResult) {
    // With no MRZ or another MRZ type, number and expiration date keep their previous values.
    result.mrzInfo?.let {
        when (it) {
            is MrtdMrzInfo -> {
                number = it.documentNumber
                expirationDate = it.expirationDate
            }
            is IdlMrzInfo -> {
                number = it.documentNumber
            }
            else -> Unit
        }
    }
    type = result.documentType
    videoRecording = result.videoRecording
    images = result.stepResults.toAttachments()
}

fun KycInfo.fillPrimaryDocument(result: DocumentScannerResult) {
    document = Document().apply {
        fill(result)
    }
    person.fill(result)
}

fun KycInfo.fillSecondaryDocument(result: DocumentScannerResult) {
    val newSecondaryDocuments: MutableList<SecondaryDocument> = mutableListOf()
    // Builds a new list from the existing entries plus the new one and assigns it, rather than
    // changing the current list in place.
    newSecondaryDocuments.addAll(secondaryDocuments)
    newSecondaryDocuments.add(
        SecondaryDocument().apply {
            fill(result)
        }
    )
    secondaryDocuments = newSecondaryDocuments
}

fun SecondaryDocument.fill(result: DocumentScannerResult) {
    type = result.documentType
    // A missing or non-MRTD MRZ sets the expiration date to null, whereas Document.fill leaves it
    // unchanged.
    val mrtdMrzInfo = result.mrzInfo as? MrtdMrzInfo
    expirationDate = mrtdMrzInfo?.expirationDate
    images = result.stepResults.toAttachments()
}

fun Person.fill(result: DocumentScannerResult) {
    (result.mrzInfo as? MrtdMrzInfo)?.let {
        firstName = it.firstNames.joinWords()
        lastName = it.lastNames.joinWords()
        birthDate = it.birthDate
        nationalityCode = it.nationality
        gender = it.gender
    }
}
