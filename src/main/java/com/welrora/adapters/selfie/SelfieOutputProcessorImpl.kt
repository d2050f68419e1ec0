/*
 * Converts a selfie scanner Result into output JSON. On success, the full image is written to a
 * file and referenced by URI. The video recording and location are added through the shared
 * FourthlineOutputProcessor when present, and the timestamp is always added. On failure,
 * SelfieError cases are thrown as CommonJsonError values, and any other throwable is thrown as
 * Unexpected with its text.
 */
package com.welrora.adapters.selfie

import android.content.Context
import android.graphics.Bitmap
import com.welrora.adapters.common.FourthlineOutputProcessor
import com.welrora.adapters.extensions.toISO8601String
import com.welrora.adapters.serialization.BitmapSerializer
import com.welrora.orca.selfie.Canceled
import com.welrora.orca.selfie.SelfieError
import com.welrora.orca.selfie.Unexpected
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.vision.selfie.SelfieScannerResult
import org.json.JSONObject

class SelfieOutputProcessorImpl(
    private val context: Context,
    private val bitmapSerializer: BitmapSerializer = BitmapSerializer(context),
    private val commonOutputProcessor: FourthlineOutputProcessor = FourthlineOutputProcessor
) : SelfieOutputProcessor {
    override fun handle(result: Result<SelfieScannerResult>): String {
        result.onSuccess {
            // The return inside the inline lambda exits handle, so a success never reaches
            // onFailure.
            return toSuccessSelfieJson(it).toString()
        }.onFailure {
            if (it is SelfieError) {
                // This when has no else branch, so every SelfieError case must be listed for it to
                // compile.
                throw when (it) {
                    is Canceled -> CommonJsonError.UserCanceled
                    is Unexpected -> CommonJsonError.Unexpected(it.reason)
                }
            } else {
                throw CommonJsonError.Unexpected("Selfie product finished with error which is not SelfieError: $it")
            }
        }
        // The compiler needs this line even though both branches above always return or throw.
        return ""
    }

    private fun toSuccessSelfieJson(result: SelfieScannerResult): JSONObject {
        return JSONObject().apply {
            // The JSON carries a file URI string rather than the image data.
            put("image", storeAsFile(result.image.full))

            result.videoRecording?.let { video ->
                put("videoRecording", commonOutputProcessor.provideJsonVideoRecording(video))
            }

            put("metadata", JSONObject().apply {
                put("timestamp", result.metadata.timestamp.toISO8601String())

                // A location is passed as a latitude-to-longitude Pair; without one, the location
                // key is left out.
                result.metadata.location?.let { location ->
                    put("location", commonOutputProcessor.provideJsonLocation(location.latitude to location.longitude))
                }
            })
        }
    }

    private fun storeAsFile(bitmap: Bitmap): String {
        // Each call writes a new file through the serializer; the File's URI is returned in string
        // form.
        val file = bitmapSerializer.serialize(bitmap)
        return file.toURI().toString()
    }
}
