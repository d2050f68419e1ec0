package com.welrora.adapters.document

import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.nfc.IdlBasicInfo
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Names the fields as the KYC data does; dates are calendar dates ("1990-12-31") like the input's,
 * names are joined with spaces, and gender is "male", "female" or "unknown". Absent values are left
 * out.
 */
class KycMrzJsonProducer : MrzJsonProducer {

    override fun produceMrtdMrzInfoJsonObject(mrzInfo: MrtdMrzInfo): JSONObject = JSONObject().apply {
        put("documentNumber", mrzInfo.documentNumber)
        put("issuingCountry", mrzInfo.issuingCountry)
        put("nationality", mrzInfo.nationality)
        put("firstNames", mrzInfo.firstNames.joinToString(" "))
        put("lastNames", mrzInfo.lastNames.joinToString(" "))
        put("birthDate", mrzInfo.birthDate.toShortDate())
        put("expirationDate", mrzInfo.expirationDate.toShortDate())
        put("gender", mrzInfo.gender.name.lowercase(Locale.ROOT))
        put("rawMrz", mrzInfo.rawMrz)
    }

    override fun produceIdlBasicInfoJsonObject(mrz: String?, idlInfo: IdlBasicInfo): JSONObject = JSONObject().apply {
        put("firstName", idlInfo.firstName)
        put("lastName", idlInfo.lastName)
        putOpt("birthDate", idlInfo.birthDate?.toShortDate())
        putOpt("birthPlace", idlInfo.birthPlace)
        put("documentNumber", idlInfo.documentNumber)
        putOpt("issueDate", idlInfo.issueDate?.toShortDate())
        putOpt("expirationDate", idlInfo.expirationDate?.toShortDate())
        putOpt("mrz", mrz)
    }

    private fun Date.toShortDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
}
