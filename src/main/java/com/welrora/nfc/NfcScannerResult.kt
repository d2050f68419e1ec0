package com.welrora.nfc

import com.welrora.core.location.Coordinate
import java.util.Date

/**
 * What a successful chip read produced: the decoded data, the raw data groups, the outcome of the
 * last security check that ran, and when and where the read happened.
 */
class NfcScannerResult(
    private val data: List<NfcData>,
    val dataGroups: List<NfcDataGroup>,
    val securityCheck: NfcSecurityCheck?,
    val metadata: Metadata,
) {
    /**
     * The data of [type], or null when the chip did not provide it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(type: NfcData.NfcDataType): T? = data.firstOrNull { it.type == type }?.value as T?

    data class Metadata(
        val timestamp: Date,
        val location: Coordinate?,
    )
}
