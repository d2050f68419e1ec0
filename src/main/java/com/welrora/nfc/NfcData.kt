package com.welrora.nfc

/**
 * One piece of data read from the chip; [value]'s class depends on [type].
 */
data class NfcData(
    val type: NfcDataType,
    val value: Any,
) {
    /**
     * PHOTO is a Bitmap, MRZ_INFO a core MrzInfo, IDL_BASIC_INFO an [IdlBasicInfo] and
     * PERSONAL_DETAILS a [PersonalDetails].
     */
    enum class NfcDataType {
        PHOTO,
        MRZ_INFO,
        IDL_BASIC_INFO,
        PERSONAL_DETAILS,
    }
}
