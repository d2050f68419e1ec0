package com.welrora.adapters.serialization

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.welrora.core.DeviceMetadata
import com.welrora.core.DocumentType
import com.welrora.core.Gender
import com.welrora.core.VideoRecording
import com.welrora.core.location.Coordinate
import com.welrora.kyc.Address
import com.welrora.kyc.Attachment
import com.welrora.kyc.Contacts
import com.welrora.kyc.Document
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Person
import com.welrora.kyc.Profession
import com.welrora.kyc.Provider
import com.welrora.kyc.SecondaryDocument
import com.welrora.kyc.TaxInfo
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.kyc.model.AttachmentModel
import com.welrora.scanners.config.orca.kyc.model.CoordinateModel
import com.welrora.scanners.config.orca.kyc.model.PersonModel
import com.welrora.scanners.config.orca.kyc.model.ProfessionModel
import com.welrora.scanners.config.orca.kyc.model.ProviderModel
import com.welrora.scanners.config.orca.kyc.model.SecondaryDocumentModel
import com.welrora.scanners.config.orca.kyc.model.TaxInfoModel
import com.welrora.scanners.config.orca.kyc.model.VideoRecordingModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads KYC data JSON into a [KycInfo]. Every part is optional. Enum values are the constant names
 * (e.g. "ID_CARD", "MALE", "FRONT"), dates are "yyyy-MM-dd" and timestamps ISO 8601, both in UTC.
 *
 * With readAttachments false the images, videos and chip data are skipped; with true each image
 * file is decoded and each video file must exist.
 *
 * A value that cannot be read throws a JSONException whose message is the fail JSON, e.g.
 * {"errorCode": 800, "errorDescription": "Could not decode value for key 'gender' at path 'person'."}.
 */
class KycInfoDeserializer(private val readAttachments: Boolean) {

    private val gson = Gson()

    @Throws(JSONException::class)
    fun deserialize(json: JSONObject): KycInfo = KycInfo(
        provider = json.model<ProviderModel>("provider")
            ?.let { Provider(it.name, it.clientNumber) } ?: Provider(),
        person = json.model<PersonModel>("person")?.toPerson() ?: Person(),
        document = json.optJSONObject("document")?.toDocument(),
        secondaryDocuments = json.optJSONArray("secondaryDocuments")?.let { array ->
            (0 until array.length()).map { index ->
                decode("secondaryDocuments") {
                    gson.fromJson(array.getJSONObject(index).toString(), SecondaryDocumentModel::class.java)
                }.toSecondaryDocument()
            }
        } ?: emptyList(),
        selfie = if (readAttachments) json.model<AttachmentModel.Selfie>("selfie")?.toSelfie() else null,
        address = json.model<Address>("address"),
        contacts = json.model<Contacts>("contacts"),
        taxInfo = json.model<TaxInfoModel>("taxInfo")
            ?.let { TaxInfo(it.taxationCountryCode, it.taxpayerIdentificationNumber) },
        profession = json.model<ProfessionModel>("profession")
            ?.let { Profession(it.employment, it.profession, it.industry) },
        metadata = DeviceMetadata(coordinate = json.optJSONObject("metadata")?.location()),
    )

    private fun PersonModel.toPerson() = Person(
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        gender = gender?.let { decode("person.gender") { enumValueOf<Gender>(it.uppercase()) } },
        nationalityCode = nationalityCode,
        birthCountryCode = birthCountryCode,
        birthPlace = birthPlace,
        birthDate = birthDate?.let { date("person.birthDate", it) },
    )

    private fun JSONObject.toDocument() = Document(
        type = getOptString("type")
            ?.let { decode("document.type") { enumValueOf<DocumentType>(it.uppercase()) } },
        number = getOptString("number"),
        issueDate = getOptString("issueDate")?.let { date("document.issueDate", it) },
        expirationDate = getOptString("expirationDate")?.let { date("document.expirationDate", it) },
    ).also { document ->
        if (!readAttachments) return@also
        document.images = optJSONArray("images")?.let { array ->
            (0 until array.length()).map { index ->
                decode("document.images") {
                    gson.fromJson(array.getJSONObject(index).toString(), AttachmentModel.Document::class.java)
                }.toAttachment("document.images")
            }
        }
        document.videoRecording = model<VideoRecordingModel>("videoRecording", "document.videoRecording")
            ?.toVideoRecording("document.videoRecording")
        document.nfc = model<AttachmentModel.Nfc>("nfc", "document.nfc")?.toNfc()
    }

    private fun SecondaryDocumentModel.toSecondaryDocument() = SecondaryDocument(
        type = type?.let { decode("secondaryDocuments.type") { enumValueOf<DocumentType>(it.uppercase()) } },
        issueDate = issueDate?.let { date("secondaryDocuments.issueDate", it) },
        expirationDate = expirationDate?.let { date("secondaryDocuments.expirationDate", it) },
        images = images?.takeIf { readAttachments }?.map { it.toAttachment("secondaryDocuments.images") },
    )

    /**
     * The image, its side and its timestamp are required.
     */
    private fun AttachmentModel.Document.toAttachment(key: String) = Attachment.Document(
        data = bitmap("$key.image", image ?: throw missing("$key.image")),
        fileSide = fileSide ?: throw missing("$key.fileSide"),
        isAngled = isAngled ?: false,
        timestamp = timestamp("$key.timestamp", timestamp ?: throw missing("$key.timestamp")),
        location = location?.toCoordinate(),
    )

    /**
     * Hex that does not decode fails the whole chip data.
     */
    private fun AttachmentModel.Nfc.toNfc() = Attachment.Nfc(
        photo = image?.let { bitmap("document.nfc.image", it) },
        mrz = mrz,
        timestamp = timestamp("document.nfc.timestamp", timestamp ?: throw missing("document.nfc.timestamp")),
        location = location?.toCoordinate(),
        dataGroups = dataGroups.orEmpty().mapValues { (_, hex) ->
            decode("document.nfc.dataGroups") {
                hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            }
        },
    )

    private fun AttachmentModel.Selfie.toSelfie() = Attachment.Selfie(
        data = image?.let { bitmap("selfie.image", it) },
        timestamp = timestamp?.let { timestamp("selfie.timestamp", it) },
        location = location?.toCoordinate(),
        videoRecording = videoRecording?.toVideoRecording("selfie.videoRecording"),
    )

    /**
     * Gson leaves a missing url or duration null despite the model's types, so both are checked
     * here, and the file must exist to be zipped.
     */
    @Suppress("SENSELESS_COMPARISON")
    private fun VideoRecordingModel.toVideoRecording(key: String): VideoRecording {
        if (url == null) throw missing("$key.url")
        if (duration == null) throw missing("$key.duration")
        if (url.path == null || !File(url.path).isFile) throw decodingError("$key.url")
        return VideoRecording(url, duration, location?.toCoordinate())
    }

    private fun CoordinateModel.toCoordinate() = Coordinate(latitude, longitude)

    /**
     * "notProvided" and a missing location give null; anything but an object with numeric
     * latitude and longitude fails.
     */
    private fun JSONObject.location(): Coordinate? = when (val location = opt("location")) {
        null, "notProvided" -> null
        is JSONObject -> decode("metadata.location") {
            Coordinate((location.get("latitude") as Number).toDouble(), (location.get("longitude") as Number).toDouble())
        }
        else -> throw decodingError("metadata.location")
    }

    private fun bitmap(key: String, uri: URI): Bitmap =
        uri.path?.let { BitmapFactory.decodeFile(it) } ?: throw decodingError(key)

    private fun date(key: String, value: String): Date = decode(key) { utcFormat("yyyy-MM-dd").parse(value)!! }

    private fun timestamp(key: String, value: String): Long =
        decode(key) { utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(value)!!.time }

    private fun utcFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }

    /**
     * The object at name read into the gson model T; null when there is none.
     */
    private inline fun <reified T> JSONObject.model(name: String, key: String = name): T? =
        optJSONObject(name)?.let { decode(key) { gson.fromJson(it.toString(), T::class.java) } }

    /**
     * Any failure inside block, including gson's, becomes the decoding error of key.
     */
    private inline fun <T> decode(key: String, block: () -> T): T = try {
        block()
    } catch (e: JSONException) {
        throw e
    } catch (e: Exception) {
        throw decodingError(key)
    }

    /**
     * keyPath is dotted, e.g. "person.gender" gives key 'gender' at path 'person'.
     */
    private fun decodingError(keyPath: String) = keyPath.split(".").let {
        JSONException(CommonJsonError.DecodingError.errorDecodingValueAtPath(it.last(), it.dropLast(1)).toFailJson().toString())
    }

    private fun missing(keyPath: String) = keyPath.split(".").let {
        JSONException(CommonJsonError.DecodingError.errorMissingValueAtPath(it.last(), it.dropLast(1)).toFailJson().toString())
    }
}
