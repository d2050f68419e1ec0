/*
 * Declares a single conversion of a KycInfo into text.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.KycInfo

interface KycInfoFormatter {
    fun format(kyc: KycInfo): String
}
