/*
 * Converts the Result delivered by the CCR flow into a JSON string. A success becomes an object
 * holding the image as a stored-file URI, the video and location formatted by the shared output
 * processor, and device metadata. A failure is never returned as JSON: handle throws a
 * CommonJsonError instead, which callers must catch.
 */
package com.welrora.adapters.ccr

import android.content.Context
import android.graphics.Bitmap
import com.welrora.adapters.common.FourthlineOutputProcessor
import com.welrora.adapters.serialization.BitmapSerializer
import com.welrora.orca.ccr.Canceled
import com.welrora.orca.ccr.CcrError
import com.welrora.orca.ccr.CcrResult
import com.welrora.orca.ccr.Unexpected
import com.welrora.scanners.config.orca.common.CommonJsonError
import org.json.JSONObject

public class CcrOutputProcessorImpl(
    private val context: Context,
    private val bitmapSerializer: BitmapSerializer = BitmapSerializer(context),
    private val commonOutputProcessor: FourthlineOutputProcessor = FourthlineOutputProcessor
) : CcrOutputProcessor {
    override fun handle(result: Result<CcrResult>): String {
        result.exceptionOrNull().let { error ->
            return if (error == null) {
                // No exception means the Result is a success, so getOrNull holds the value and the
                // non-null assertion passes.
                toSuccessCcrJson(result.getOrNull()!!).toString()
            } else {
                throw if (error is CcrError) {
                    // As an expression, this when must cover every CcrError subtype; a null reason
                    // on Unexpected becomes an empty string.
                    when (error) {
                        is Canceled -> CommonJsonError.UserCanceled
                        is Unexpected -> CommonJsonError.Unexpected(reason = error.reason.orEmpty())
                    }
                } else {
                    val message = "Ccr product finished with error which is not CcrError: $error"
                    CommonJsonError.Unexpected(reason = message)
                }
            }
        }
    }

    private fun toSuccessCcrJson(result: CcrResult): JSONObject {
        return JSONObject().apply {
            put("image", storeAsFile(bitmap = result.image))
            put(
                "video",
                commonOutputProcessor.provideJsonVideoRecording(result.video)
            )
            put("metadata", JSONObject().apply {
                // ipAddress and location are added only when non-null, so those keys are absent
                // rather than null; the fields below are put unconditionally.
                result.metadata.ipAddress?.let { put("ipAddress", it) }
                result.metadata.location?.let { location ->
                    put(
                        "location",
                        commonOutputProcessor.provideJsonLocation(
                            Pair(
                                location.latitude,
                                location.longitude
                            )
                        )
                    )
                }
                put("language", result.metadata.language)
                put("region", result.metadata.region)
                put("model", result.metadata.model)
                put("osVersion", result.metadata.osVersion)
                put("sdkVersion", result.metadata.sdkVersion)
                put("osCompromised", result.metadata.osCompromised)
            })
        }
    }

    /**
     * Hands the bitmap to the serializer and returns the URI string of the result, so the JSON
     * carries a reference rather than image bytes.
     */
    private fun storeAsFile(bitmap: Bitmap): String {
        return bitmapSerializer.serialize(bitmap).toURI().toString()
    }

}
