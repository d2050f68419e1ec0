/*
 * Writes the Identification section of the KYC XML from a KycInfo through an XmlWriter. The
 * serializer supplies date formats and the gender and document type values. The class is itself
 * the writer lambda that an enclosing element call runs. Each add helper is an XmlWriter
 * extension, so nested element calls write into the current element. Files are not written here;
 * the XML only points at their zip paths, such as SELFIE_FILE and the video constants.
 */
package com.welrora.kyc.internal

import com.welrora.core.VideoRecording
import com.welrora.kyc.Attachment
import com.welrora.kyc.CountryCodes
import com.welrora.kyc.Document
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Person
import com.welrora.kyc.SecondaryDocument
import com.welrora.kyc.TaxInfo
import java.util.Date

/**
 * Where the selfie and the videos are stored in the KYC zip.
 */
internal const val SELFIE_FILE = "Selfie/selfie.jpg"
/**
 * Written as the FileLocation of the Video element for the document and for the selfie.
 */
internal const val DOCUMENT_VIDEO_FILE = "Videos/document.mp4"
internal const val SELFIE_VIDEO_FILE = "Videos/selfie.mp4"

/**
 * Writes the `Identification` content: person, documents, selfie, address, contacts and tax data,
 * in that order. Parts that are null are left out; a null field writes no element.
 */
internal class IdentificationBlock(
    private val serializer: KycXmlSerializer,
    private val info: KycInfo
) : (XmlWriter) -> Unit {

    /**
     * Element order follows these calls. Person is always written, even when all its fields are
     * null.
     */
    override fun invoke(writer: XmlWriter) {
        writer.element("Person") { addPerson(info.person) }
        info.document?.let { document -> writer.element("Document") { addDocument(document) } }
        // An empty list writes no SecondaryDocuments element rather than an empty one.
        if (info.secondaryDocuments.isNotEmpty()) {
            writer.element("SecondaryDocuments") {
                info.secondaryDocuments.forEach { element("SecondaryDocument") { addSecondaryDocument(it) } }
            }
        }
        info.selfie?.let { selfie -> writer.element("Selfie") { addSelfie(selfie) } }
        // Only non-null parts are written; nothing here checks whether they passed validation.
        info.address?.let { writer.element("Address", AddressBlock(it)) }
        info.contacts?.let { writer.element("Contacts", ContactsBlock(it)) }
        info.taxInfo?.let { writer.element("TaxInfo") { addTaxInfo(it) } }
    }

    /**
     * Child order here fixes the order in the XML. A country code given as alpha-2, e.g. "DE", is
     * written as "DEU".
     */
    private fun XmlWriter.addPerson(person: Person) {
        person.firstName?.let { element("FirstName", it) }
        person.middleName?.let { element("MiddleName", it) }
        person.lastName?.let { element("LastName", it) }
        person.gender?.let { element("Gender", serializer.genderValue(it)) }
        person.birthDate?.let { element("BirthDate", FormattedDateBlock(serializer.dateFormat, it)) }
        person.birthPlace?.let { element("BirthPlace", it) }
        person.birthCountryCode?.let { element("BirthCountry", CountryCodes.mapToAlpha3IfNeeded(it)) }
        person.nationalityCode?.let { element("Nationality", CountryCodes.mapToAlpha3IfNeeded(it)) }
    }

    /**
     * Needs document.type; validation reports a document without one.
     */
    private fun XmlWriter.addDocument(document: Document) {
        // Type and Images are written unconditionally; every other child only when its value is
        // set.
        element("Type", DocumentTypeBlock(serializer, document))
        document.number?.let { element("Number", DocumentStringBlock(it)) }
        document.issueDate?.let { element("IssueDate", FormattedDateBlock(serializer.dateFormat, it)) }
        document.expirationDate?.let { element("ExpirationDate", FormattedDateBlock(serializer.dateFormat, it)) }
        element("Images", DocumentImagesBlock(document, serializer))
        // Only the recording's zip path and coordinates are written, not the recording itself.
        document.videoRecording?.let { addVideo(DOCUMENT_VIDEO_FILE, it) }
        document.nfc?.let { nfc -> element("Nfc") { addNfc(nfc) } }
    }

    private fun XmlWriter.addSecondaryDocument(document: SecondaryDocument) {
        // Unlike the primary document, the type goes through documentTypeValue directly and the
        // dates use FormattedDateAltBlock.
        document.type?.let { element("Type", DocumentStringBlock(serializer.documentTypeValue(it))) }
        document.issueDate?.let { element("IssueDate", FormattedDateAltBlock(serializer.dateFormat, it)) }
        document.expirationDate?.let { element("ExpirationDate", FormattedDateAltBlock(serializer.dateFormat, it)) }
        // Images is written even when images is null, with no File children then.
        element("Images") {
            document.images?.forEach { image -> element("File", DocumentFileBlock(image, serializer)) }
        }
    }

    /**
     * The chip's photo is stored as EmbeddedData/face.jpg.
     */
    private fun XmlWriter.addNfc(nfc: Attachment.Nfc) {
        // Mrz is written only when the chip gave one; NfcDataGroups always, even for an empty map.
        nfc.mrz?.let { element("Mrz", MrzBlock(nfc)) }
        element("NfcDataGroups", NfcDataGroupsBlock(nfc.dataGroups))
        // EmbeddedFile is written only when a photo was read, and its coordinates only when a
        // location was recorded.
        nfc.photo?.let {
            element("EmbeddedFile") {
                element("FileLocation", EmbeddedFaceFileBlock)
                element("FileType", EmbeddedJpgTypeBlock)
                nfc.location?.let { location ->
                    element("Latitude", EmbeddedLocationLatitudeBlock(location))
                    element("Longitude", CoordinateLongitudeBlock(location))
                }
            }
        }
    }

    private fun XmlWriter.addSelfie(selfie: Attachment.Selfie) {
        // The bitmap is only checked for presence; its fixed path SELFIE_FILE is written as
        // FileLocation.
        selfie.data?.let {
            element("FileLocation", SELFIE_FILE)
            element("FileType", DocumentFileTypeBlock)
        }
        selfie.timestamp?.let {
            // The epoch-millisecond timestamp becomes a Date in the ISO 8601 extended format,
            // unlike the other dates here.
            element("Timestamp", FormattedDateAltBlock(serializer.iso8601ExtendedFormat, Date(it)))
        }
        selfie.location?.let { location ->
            element("Latitude", CoordinateLatitudeBlock(location))
            element("Longitude", CoordinateLongitudeBlock(location))
        }
        selfie.videoRecording?.let { addVideo(SELFIE_VIDEO_FILE, it) }
    }

    /**
     * Shared by the document and the selfie: a Video element with the given path and, when known,
     * the recording's coordinates.
     */
    private fun XmlWriter.addVideo(fileLocation: String, video: VideoRecording) {
        element("Video") {
            element("FileLocation", fileLocation)
            video.location?.let { location ->
                element("Latitude", CoordinateLatitudeBlock(location))
                element("Longitude", CoordinateLongitudeBlock(location))
            }
        }
    }

    private fun XmlWriter.addTaxInfo(taxInfo: TaxInfo) {
        // A country given as alpha-2 is written as alpha-3; the number is written as given.
        taxInfo.taxationCountryCode?.let { element("TaxationCountry", CountryCodes.mapToAlpha3IfNeeded(it)) }
        taxInfo.taxpayerIdentificationNumber?.let { element("TaxpayerIdentificationNumber", it) }
    }
}
