/*
 * Turns the outcome of an NFC document read into the JSON string handed back to the caller. A
 * failed Result is mapped onto a JsonError by its NfcError subtype, or by its text for any other
 * throwable, and that error is thrown rather than returned. A successful Result is flattened by
 * toSuccessJson into optional image, metadata, mrzInfo and idlInfo entries, plus a hex dump of
 * every data group. The photo bitmap is written out through the BitmapSerializer, and only its
 * file URI goes into the JSON.
 */
package com.welrora.adapters.nfc

import android.content.Context
import android.graphics.Bitmap

import com.welrora.adapters.common.FourthlineOutputProcessor
import com.welrora.adapters.document.KycMrzJsonProducer
import com.welrora.adapters.document.MrzJsonProducer
import com.welrora.adapters.extensions.toISO8601String
import com.welrora.adapters.serialization.BitmapSerializer
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrzInfo
import com.welrora.nfc.IdlBasicInfo
import com.welrora.nfc.NfcData
import com.welrora.nfc.NfcScannerResult
import com.welrora.orca.nfc.Canceled
import com.welrora.orca.nfc.NfcError
import com.welrora.orca.nfc.NfcNotSupported
import com.welrora.orca.nfc.Unexpected
import com.welrora.orca.nfc.WrongUnlockKey
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.nfc.NfcJsonError
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig
import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NfcOutputProcessorImpl(
    private val context: Context,
    private val bitmapSerializer: BitmapSerializer = BitmapSerializer(context),
    private val commonOutputProcessor: FourthlineOutputProcessor = FourthlineOutputProcessor,
    private val mrzJsonProducer: MrzJsonProducer = KycMrzJsonProducer(),
) : NfcOutputProcessor {
    override fun handle(
        nfcResult: Result<NfcScannerResult>,
        nfcConfig: NfcStandaloneConfig,
    ): String {
        // This is null for a successful Result; otherwise the exception always ends as a
        // JsonError, and a non-NfcError is folded into Unexpected and described by its toString.
        val failJson = nfcResult.exceptionOrNull()?.let { exception ->
            return@let if (exception is NfcError) {
                when (exception) {
                    is Canceled -> CommonJsonError.UserCanceled
                    is NfcNotSupported -> NfcJsonError.NfcNotSupported
                    is WrongUnlockKey -> NfcJsonError.WrongUnlockKey
                    is Unexpected -> CommonJsonError.Unexpected(exception.reason)
                }
            } else {
                CommonJsonError.Unexpected("NFC finished with error which is not NfcError: $exception")
            }
        }

        failJson?.let { jsonError ->
            throw jsonError
        }

        // getOrThrow cannot throw here, because every failure was already thrown as a JsonError
        // above.
        return toSuccessJson(nfcResult.getOrThrow(), nfcConfig).toString()
    }

    private fun toSuccessJson(
        scannerResult: NfcScannerResult,
        nfcConfig: NfcStandaloneConfig,
    ): JSONObject = JSONObject().apply {
        // The metadata object is written only together with the photo, so a read without a photo
        // has neither image nor metadata.
        val photo = scannerResult.getData(NfcData.NfcDataType.PHOTO) as Bitmap?
        photo?.let {
            put("image", storeAsFile(photo))
            val metaData = JSONObject().apply {
                put("timestamp", scannerResult.metadata.timestamp.toISO8601String())
                scannerResult.metadata.location?.let { location ->
                    put("location", commonOutputProcessor.provideJsonLocation(location.latitude to location.longitude))
                }
            }
            put("metadata", metaData)
        }

        val mrtdMrzInfo = scannerResult.getData(NfcData.NfcDataType.MRZ_INFO) as MrzInfo?
        mrtdMrzInfo?.let { mrzInfo ->
            if (mrzInfo is MrtdMrzInfo) {
                put("mrzInfo", mrzJsonProducer.produceMrtdMrzInfoJsonObject(mrzInfo))
            }
        }

        val idlBasicInfo = scannerResult.getData(NfcData.NfcDataType.IDL_BASIC_INFO) as IdlBasicInfo?
        idlBasicInfo?.let { idlInfo ->
            val idlMrz = (nfcConfig.configuration as? NfcOrcaStandaloneConfig.NfcIdlMrzConfig)?.mrz
            put("idlInfo", mrzJsonProducer.produceIdlBasicInfoJsonObject(mrz = idlMrz, idlInfo = idlInfo))
        }

        val dataGroups = JSONArray()
        scannerResult.dataGroups.forEach { nfcDataGroup ->
            dataGroups.put(JSONObject().apply {
                put("groupNumber", nfcDataGroup.groupNumber)
                // Each element becomes at least two lowercase hex digits with no separator, so the
                // values 0x0A and 0x1F give "0a1f".
                put("data", nfcDataGroup.rawData.joinToString("") { "%02x".format(it) })
            })
        }

        put("nfcDataGroups", dataGroups)
    }

    @Throws(JSONException::class)
    override fun produceNfcAvailabilityCheckResultJson(isNfcAvailable: Boolean): JSONObject = JSONObject()
        .put("isNfcAvailable", isNfcAvailable)

    /**
     * Returns the URI string of the file the serializer produced, not the pixel data itself.
     */
    private fun storeAsFile(bitmap: Bitmap): String {
        val bitmapFile = bitmapSerializer.serialize(bitmap)
        val uri = bitmapFile.toURI()
        return uri.toString()
    }
}
