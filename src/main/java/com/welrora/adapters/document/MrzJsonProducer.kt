package com.welrora.adapters.document

import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.nfc.IdlBasicInfo
import org.json.JSONObject

/**
 * Writes the MRZ data of a document result as JSON.
 */
interface MrzJsonProducer {
    fun produceMrtdMrzInfoJsonObject(mrzInfo: MrtdMrzInfo): JSONObject

    /**
     * [mrz] is the driving licence MRZ the chip was opened with, null when not known.
     */
    fun produceIdlBasicInfoJsonObject(mrz: String?, idlInfo: IdlBasicInfo): JSONObject
}
