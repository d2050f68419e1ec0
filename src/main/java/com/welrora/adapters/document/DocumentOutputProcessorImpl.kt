/*
 * Turns the document scanner's result into the plugin's reply text. On success it builds one JSON
 * object holding the document type, one entry per captured step, the MRZ and any video. Every
 * failure is thrown as a JsonError, which DocumentBridge sends as fail JSON. Images are written to
 * files through BitmapSerializer, and only their URIs go into the JSON. Locations and videos use
 * the shared FourthlineOutputProcessor, and MrtdMrzInfo data goes through the injected
 * MrzJsonProducer.
 */
package com.welrora.adapters.document

import android.content.Context
import android.graphics.Bitmap
import com.welrora.adapters.common.FourthlineOutputProcessor
import com.welrora.adapters.extensions.toISO8601String
import com.welrora.adapters.serialization.BitmapSerializer
import com.welrora.core.mrz.IdlMrzInfo
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.orca.document.Canceled
import com.welrora.orca.document.DocumentError
import com.welrora.orca.document.DocumentExpired
import com.welrora.orca.document.DocumentTypeInvalid
import com.welrora.orca.document.DocumentTypeNotSupported
import com.welrora.orca.document.IssuingCountryNotSupported
import com.welrora.orca.document.NationalityNotSupported
import com.welrora.orca.document.PersonNotAdult
import com.welrora.orca.document.Unexpected
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.document.DocumentJsonError
import com.welrora.vision.document.DocumentScannerResult
import org.json.JSONArray
import org.json.JSONObject

class DocumentOutputProcessorImpl(
    private val context: Context,
    private val bitmapSerializer: BitmapSerializer = BitmapSerializer(context),
    private val commonOutputProcessor: FourthlineOutputProcessor = FourthlineOutputProcessor,
    private val mrzJsonProducer: MrzJsonProducer = KycMrzJsonProducer(),
) {
    /**
     * The non-local return inside onSuccess ends handle with the JSON text. onFailure runs only
     * for a failed result, and it always throws.
     */
    fun handle(result: Result<DocumentScannerResult>): String {
        result.onSuccess {
            return toSuccessDocumentJson(it).toString()
        }.onFailure {
            if (it is DocumentError) {
                // No else branch, so each DocumentError subtype needs a mapping here.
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
                // Any other throwable is still reported as Unexpected, with its toString in the
                // message.
                throw CommonJsonError.Unexpected("Document product finished with error which is not DocumentError: $it")
            }
        }
        // Neither path reaches this line, because a success returns and every failure throws; it
        // only gives the function a final value.
        return ""
    }

    private fun toSuccessDocumentJson(result: DocumentScannerResult): JSONObject {
        return JSONObject().apply {
            // The constant name, as the KYC data writes document types, e.g. "PASSPORT".
            put("documentType", result.documentType.name)

            // One entry per captured step, in the order taken; only the full image is kept.
            put("images", JSONArray().apply {
                result.stepResults.forEach { step ->
                    put(JSONObject().apply {
                        // Each image becomes a new JPEG file, so calling handle twice writes the
                        // images twice. The value stored here is the file URI, such as
                        // "file:/…/<uuid>.jpg".
                        put("image", storeAsFile(step.image.full))
                        put("fileSide", step.metadata.fileSide.name)
                        put("isAngled", step.metadata.isAngled)
                        // The timestamp is written in UTC with milliseconds, the form
                        // KycInfoDeserializer parses attachment timestamps with.
                        put("timestamp", step.metadata.timestamp.toISO8601String())
                        // A step without a location gets no location key.
                        step.metadata.location?.let { location ->
                            put("location", commonOutputProcessor.provideJsonLocation(location.latitude to location.longitude))
                        }
                    })
                }
            })

            // Optional fields are omitted, not written as null. A driving licence's MRZ has only
            // its number besides the raw lines.
            when (val mrzInfo = result.mrzInfo) {
                is MrtdMrzInfo -> put("mrzInfo", mrzJsonProducer.produceMrtdMrzInfoJsonObject(mrzInfo))
                is IdlMrzInfo -> put("mrzInfo", JSONObject().apply {
                    put("documentNumber", mrzInfo.documentNumber)
                    put("rawMrz", mrzInfo.rawMrz)
                })
            }

            // A null video adds no key here. In the same way, an mrzInfo that is null or of
            // neither type adds no mrzInfo key above.
            result.videoRecording?.let { video ->
                put("videoRecording", commonOutputProcessor.provideJsonVideoRecording(video))
            }
        }
    }

    /**
     * Returns the written file's URI as text.
     */
    private fun storeAsFile(bitmap: Bitmap): String {
        return bitmapSerializer.serialize(bitmap).toURI().toString()
    }
}
