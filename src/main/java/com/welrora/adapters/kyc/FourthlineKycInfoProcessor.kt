package com.welrora.adapters.kyc

import android.content.Context
import com.welrora.adapters.common.FourthlineOutputProcessor
import com.welrora.adapters.serialization.KycInfoDeserializer
import com.welrora.core.FourthlineFileManager
import com.welrora.kyc.KycInfo
import com.welrora.kyc.internal.KycResultListener
import com.welrora.kyc.internal.KycXmlSerializer
import com.welrora.kyc.internal.ZipStorage
import com.welrora.kyc.internal.validationErrors
import com.welrora.kyc.zipper.KycZipper
import com.welrora.kyc.zipper.ZipperError
import com.welrora.scanners.config.orca.common.CommonJsonError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.URI

/**
 * The plugin's validateKyc and createKycZip. Both read the KYC data JSON with its attachments;
 * every failure is a JSONException whose message is the fail JSON the plugin replies with.
 */
object FourthlineKycInfoProcessor {

    /**
     * {"isValid": false, "errors": {"person": ["INVALID_LAST_NAME"]}}; errors lists only the parts
     * that have some, so valid data gives {"isValid": true, "errors": {}}.
     */
    @Throws(JSONException::class)
    fun validate(kycInfoJson: String): JSONObject {
        val errors = deserialize(kycInfoJson).validationErrors()
        return JSONObject().apply {
            put("isValid", errors.isEmpty())
            put("errors", JSONObject().apply {
                errors.forEach { (part, partErrors) -> put(part, JSONArray(partErrors.map { it.name })) }
            })
        }
    }

    /**
     * {"zipFile": "file:/…/kyc<uuid>.zip"}, in the SDK's files directory, so deleteFourthlineFiles
     * removes it. Data with validation errors is not zipped.
     */
    @Throws(JSONException::class)
    fun createZip(kycInfoJson: String, context: Context): JSONObject {
        val kycInfo = deserialize(kycInfoJson)
        val zipFolder = File(FourthlineFileManager.getFourthlineDirectory(context)).apply { mkdirs() }
        return ZipReply().also {
            KycZipper(KycXmlSerializer(), ZipStorage(zipFolder), context.cacheDir).zip(kycInfo, it)
        }.json
    }

    private fun deserialize(kycInfoJson: String): KycInfo {
        val json = try {
            JSONObject(kycInfoJson)
        } catch (e: JSONException) {
            throw JSONException(CommonJsonError.DecodingError(e.message.orEmpty()).toFailJson().toString())
        }
        return KycInfoDeserializer(true).deserialize(json)
    }

    /**
     * Collects the zip's location; an error is thrown from onDone, once the zipper has cleaned up.
     */
    private class ZipReply : KycResultListener {
        val json = JSONObject()
        private var error: ZipperError? = null

        override fun onSuccess(kycInfo: KycInfo, uri: URI) {
            json.put("zipFile", uri.toString())
        }

        override fun onError(kycInfo: KycInfo, error: ZipperError) {
            this.error = error
        }

        override fun onDone() {
            error?.let { throw JSONException(FourthlineOutputProcessor.toFailJson(it.errorCode, it.message.orEmpty()).toString()) }
        }
    }

    /**
     * No else branch, so a new ZipperError will not compile until it gets a code here.
     */
    private val ZipperError.errorCode: Int
        get() = when (this) {
            is ZipperError.KycNotValid -> 1300
            is ZipperError.NotEnoughSpace -> 1301
            is ZipperError.ZipExceedMaximumSize -> 1302
        }
}
