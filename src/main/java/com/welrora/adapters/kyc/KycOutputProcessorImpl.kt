/*
 * Turns the KYC flow's result into the plugin's reply. toSuccessKycJson assembles the top-level
 * object part by part. Provider, address, contacts, tax info and profession go straight through
 * Gson; person goes through Gson with its date rewritten; documents, selfie and metadata are built
 * key by key by their own helpers. Every image from documents, secondary documents, the chip and
 * the selfie is written to a new file by BitmapSerializer. Locations and video recordings come
 * from the shared FourthlineOutputProcessor, and failures are mapped to JsonError for KycBridge to
 * send.
 */
package com.welrora.adapters.kyc

import android.content.Context
import android.graphics.Bitmap
import com.welrora.adapters.common.FourthlineOutputProcessor
import com.welrora.adapters.extensions.toISO8601String
import com.welrora.adapters.serialization.BitmapSerializer
import com.welrora.core.DeviceMetadata
import com.welrora.core.location.Coordinate
import com.welrora.kyc.Attachment
import com.welrora.kyc.Document
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Person
import com.welrora.kyc.SecondaryDocument
import com.welrora.orca.kyc.Canceled
import com.welrora.orca.kyc.DocumentExpired
import com.welrora.orca.kyc.DocumentTypeInvalid
import com.welrora.orca.kyc.DocumentTypeNotSupported
import com.welrora.orca.kyc.IssuingCountryNotSupported
import com.welrora.orca.kyc.KycError
import com.welrora.orca.kyc.NationalityNotSupported
import com.welrora.orca.kyc.PersonNotAdult
import com.welrora.orca.kyc.Unexpected
import com.welrora.scanners.KycResultHolder
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.document.DocumentJsonError
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes the KYC data in the form KycInfoDeserializer reads back (validateKyc, createKycZip): images
 * and chip photos as file URIs, enum values as constant names, dates "yyyy-MM-dd" and timestamps
 * ISO 8601, both in UTC. Absent parts are left out.
 */
class KycOutputProcessorImpl(
    private val context: Context,
    private val bitmapSerializer: BitmapSerializer = BitmapSerializer(context),
    private val commonOutputProcessor: FourthlineOutputProcessor = FourthlineOutputProcessor
) {
    /**
     * This one instance serves every toJsonObject call of the processor.
     */
    private val gson = Gson()

    /**
     * Failures are rethrown as JsonError; success keeps the data in KycResultHolder and returns its
     * JSON as text.
     */
    fun handle(result: Result<KycInfo>): String {
        result.onSuccess {
            // The data is stored before the JSON is built, so the holder keeps it even if writing
            // an image throws afterwards.
            KycResultHolder.kycInfo = it
            return toSuccessKycJson(it).toString()
        }.onFailure {
            if (it is KycError) {
                // No else branch, so each KycError subtype needs a mapping here.
                throw when (it) {
                    is Canceled -> CommonJsonError.UserCanceled
                    is DocumentExpired -> DocumentJsonError.DocumentExpired
                    is DocumentTypeNotSupported -> DocumentJsonError.DocumentTypeNotSupported
                    is IssuingCountryNotSupported -> DocumentJsonError.IssuingCountryNotSupported
                    is NationalityNotSupported -> DocumentJsonError.NationalityNotSupported
                    is PersonNotAdult -> DocumentJsonError.PersonNotAdult
                    is DocumentTypeInvalid -> DocumentJsonError.DocumentTypeInvalid
                    is Unexpected -> CommonJsonError.Unexpected(it.reason.orEmpty())
                }
            } else {
                // Any throwable that is not a KycError is reported as Unexpected, with its
                // toString in the message.
                throw CommonJsonError.Unexpected("KYC product finished with error which is not KycError: $it")
            }
        }
        // Neither path reaches this line: a success returns from handle inside onSuccess, and
        // every failure throws.
        return ""
    }

    private fun toSuccessKycJson(kycInfo: KycInfo): JSONObject = JSONObject().apply {
        // Provider, person and metadata are always written, even when empty. Every other part is
        // left out when null.
        put("provider", toJsonObject(kycInfo.provider))
        put("person", personJson(kycInfo.person))
        kycInfo.document?.let { put("document", documentJson(it)) }
        // An empty list is left out rather than written as [].
        if (kycInfo.secondaryDocuments.isNotEmpty()) {
            put("secondaryDocuments", JSONArray(kycInfo.secondaryDocuments.map { secondaryDocumentJson(it) }))
        }
        kycInfo.selfie?.let { put("selfie", selfieJson(it)) }
        // These parts hold only strings and numbers, so their fields are written as they are named.
        kycInfo.address?.let { put("address", toJsonObject(it)) }
        kycInfo.contacts?.let { put("contacts", toJsonObject(it)) }
        kycInfo.taxInfo?.let { put("taxInfo", toJsonObject(it)) }
        kycInfo.profession?.let { put("profession", toJsonObject(it)) }
        put("metadata", metadataJson(kycInfo.metadata))
    }

    /**
     * Gson writes the gender as its constant name; the birth date is replaced by its calendar date.
     */
    private fun personJson(person: Person) = toJsonObject(person).apply {
        // put replaces Gson's own text for the Date with, for example, "1990-12-31". For a null
        // birthDate, Gson has already left the key out and putOpt adds nothing.
        putOpt("birthDate", person.birthDate?.toShortDate())
    }

    private fun documentJson(document: Document) = JSONObject().apply {
        // putOpt skips null values, so a missing type, number or date adds no key at all.
        putOpt("type", document.type?.name)
        putOpt("number", document.number)
        // Dates go through the UTC toShortDate below, the same time zone KycInfoDeserializer
        // parses them in, so writing and reading agree on the day.
        putOpt("issueDate", document.issueDate?.toShortDate())
        putOpt("expirationDate", document.expirationDate?.toShortDate())
        document.images?.let { put("images", imagesJson(it)) }
        document.videoRecording?.let { put("videoRecording", commonOutputProcessor.provideJsonVideoRecording(it)) }
        document.nfc?.let { nfc ->
            put("nfc", JSONObject().apply {
                // The chip photo is stored under "image", the key the deserializer reads it from.
                nfc.photo?.let { put("image", storeAsFile(it)) }
                putOpt("mrz", nfc.mrz)
                // nfc.timestamp is in epoch milliseconds and is turned into a Date only for
                // formatting.
                put("timestamp", Date(nfc.timestamp).toISO8601String())
                nfc.location?.let { put("location", locationJson(it)) }
                // Each data group's bytes as lowercase hex under its number, e.g. {"1": "615b"}.
                put("dataGroups", JSONObject().apply {
                    // "%02x" on a Byte adds 256 to negative values, so byte -1 becomes "ff". Every
                    // byte therefore takes exactly two digits, which the deserializer's
                    // two-character chunks rely on.
                    nfc.dataGroups.forEach { (number, bytes) ->
                        put(number.toString(), bytes.joinToString("") { "%02x".format(it) })
                    }
                })
            })
        }
    }

    /**
     * Secondary documents carry no number, video or chip data.
     */
    private fun secondaryDocumentJson(document: SecondaryDocument) = JSONObject().apply {
        putOpt("type", document.type?.name)
        putOpt("issueDate", document.issueDate?.toShortDate())
        putOpt("expirationDate", document.expirationDate?.toShortDate())
        document.images?.let { put("images", imagesJson(it)) }
    }

    /**
     * Writes one object per attachment, in list order. fileSide is left out when null, while
     * isAngled is always written.
     */
    private fun imagesJson(images: List<Attachment.Document>) = JSONArray().apply {
        images.forEach { attachment ->
            put(JSONObject().apply {
                put("image", storeAsFile(attachment.data))
                putOpt("fileSide", attachment.fileSide?.name)
                put("isAngled", attachment.isAngled)
                put("timestamp", Date(attachment.timestamp).toISO8601String())
                attachment.location?.let { put("location", locationJson(it)) }
            })
        }
    }

    /**
     * Every selfie key is optional, so an empty selfie gives {}.
     */
    private fun selfieJson(selfie: Attachment.Selfie) = JSONObject().apply {
        selfie.data?.let { put("image", storeAsFile(it)) }
        selfie.timestamp?.let { put("timestamp", Date(it).toISO8601String()) }
        selfie.location?.let { put("location", locationJson(it)) }
        selfie.videoRecording?.let { put("videoRecording", commonOutputProcessor.provideJsonVideoRecording(it)) }
    }

    /**
     * The keys of the CCR metadata; ipAddress and location are left out when unknown.
     */
    private fun metadataJson(metadata: DeviceMetadata) = JSONObject().apply {
        putOpt("ipAddress", metadata.ipAddress)
        // The location is built by the shared helper rather than Gson, so it has the same keys as
        // every other location.
        metadata.location?.let { put("location", locationJson(it)) }
        put("language", metadata.language)
        put("region", metadata.region)
        put("model", metadata.model)
        put("osVersion", metadata.osVersion)
        put("sdkVersion", metadata.sdkVersion)
        put("osCompromised", metadata.osCompromised)
    }

    /**
     * Turns a Coordinate into the shared object with latitude and longitude keys.
     */
    private fun locationJson(location: Coordinate) =
        commonOutputProcessor.provideJsonLocation(location.latitude to location.longitude)

    /**
     * Gson leaves null fields out.
     */
    private fun toJsonObject(value: Any) = JSONObject(gson.toJson(value))

    /**
     * Formatting in UTC keeps the calendar day independent of the device's time zone. For example,
     * a Date at midnight UTC on 31 December 1990 gives "1990-12-31".
     */
    private fun Date.toShortDate(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

    /**
     * Returns the new file's URI as text, for example "file:/…/<uuid>.jpg".
     */
    private fun storeAsFile(bitmap: Bitmap): String {
        return bitmapSerializer.serialize(bitmap).toURI().toString()
    }
}
