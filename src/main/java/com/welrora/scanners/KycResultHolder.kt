package com.welrora.scanners

import com.welrora.kyc.KycInfo

/**
 * Holds the KYC result between the end of the identity check and the app's next activity result.
 */
object KycResultHolder {
    var kycInfo: KycInfo? = null

    fun clear() {
        kycInfo = null
    }
}
