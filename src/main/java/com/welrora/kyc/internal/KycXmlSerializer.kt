/*
 * Turns a KycInfo into the text of kyc.xml. format writes the XML declaration, then gives a root
 * Kyc element to an XmlWriter whose content comes from a KycXmlBlock built with this serializer.
 * The blocks call back into it for the enum labels, the two shared UTC date formats, the analytics
 * session id and the XmlWriter extensions for profession and device metadata, so these come out
 * the same wherever a block writes them.
 */
package com.welrora.kyc.internal

import com.welrora.analytics.FourthlineAnalytics
import com.welrora.core.DeviceMetadata
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.core.Gender
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.TimestampProviderInternal
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Profession
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Writes a [KycInfo] as the XML document of the KYC zip, root element `Kyc`. The blocks call back
 * here for the values and formats they share.
 */
internal class KycXmlSerializer(
    val timestampProvider: TimestampProvider = TimestampProviderInternal()
) : KycInfoFormatter {

    /**
     * Both formats are in UTC, e.g. 2024-05-01T08:30:00.000Z and 1990-12-31.
     */
    val iso8601ExtendedFormat = utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    val dateFormat = utcFormat("yyyy-MM-dd")

    /**
     * The root is written at an empty indent, so its children start four spaces in, and every
     * line, the declaration included, ends with the platform line separator.
     */
    override fun format(kyc: KycInfo): String = buildString {
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>${System.lineSeparator()}")
        XmlWriter().apply { element("Kyc", KycXmlBlock(kyc, this@KycXmlSerializer)) }.appendTo(this, "")
    }

    /**
     * The when covers every DocumentType with no else, so a new type must get a label here before
     * the code compiles. The two ID card types write the same label, and so do the two driving
     * licence types.
     */
    fun documentTypeValue(type: DocumentType): String = when (type) {
        DocumentType.PASSPORT -> "Passport"
        DocumentType.ID_CARD, DocumentType.FRENCH_ID_CARD -> "National ID Card"
        DocumentType.PAPER_ID -> "Paper ID"
        DocumentType.DRIVERS_LICENSE, DocumentType.DUTCH_DRIVERS_LICENSE -> "Driving License"
        DocumentType.RESIDENCE_PERMIT -> "Residence Permit"
        DocumentType.TIN_REFERENCE_DOCUMENT -> "TIN Reference Document"
        DocumentType.PROOF_OF_ADDRESS -> "Proof of Address"
    }

    fun documentFileSideValue(side: DocumentFileSide): String = when (side) {
        DocumentFileSide.FRONT -> "Front"
        DocumentFileSide.BACK -> "Back"
        DocumentFileSide.INSIDE_LEFT -> "Inside Left"
        DocumentFileSide.INSIDE_RIGHT -> "Inside Right"
    }

    fun genderValue(gender: Gender): String = when (gender) {
        Gender.MALE -> "Male"
        Gender.FEMALE -> "Female"
        Gender.UNKNOWN -> "Unknown"
    }

    /**
     * The session id the analytics logs carry, so the zip can be matched with them.
     */
    fun analyticsId(): String? = FourthlineAnalytics.analytics?.sessionId

    /**
     * Nothing is written when the profession is null; a null field writes no element.
     */
    fun XmlWriter.addProfession(profession: Profession?) {
        profession ?: return
        element("Profession") {
            profession.employment?.let { element("Employment", it) }
            profession.profession?.let { element("Profession", it) }
            profession.industry?.let { element("Industry", it) }
        }
    }

    fun XmlWriter.addMetadata(metadata: DeviceMetadata, analyticsId: String?) {
        element("Metadata") {
            metadata.ipAddress?.let { element("IpAddress", it) }
            // Latitude and Longitude are written together or not at all, depending only on whether
            // a location is present.
            metadata.location?.let { location ->
                element("Latitude", CoordinateLatitudeBlock(location))
                element("Longitude", CoordinateLongitudeBlock(location))
            }
            // These five elements and OsCompromised are always written, the flag as the text true
            // or false.
            element("Language", metadata.language)
            element("Region", metadata.region)
            element("DeviceModel", metadata.model)
            element("OsVersion", metadata.osVersion)
            element("SdkVersion", metadata.sdkVersion)
            element("OsCompromised", metadata.osCompromised.toString())
            analyticsId?.let { element("AnalyticsId", it) }
        }
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is, and the UTC zone makes the
     * XXX offset print as Z.
     */
    private fun utcFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
