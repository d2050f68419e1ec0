package com.welrora.nfc.internal

import com.welrora.nfc.NfcData

/**
 * What every chip reader offers besides the read stages of TagReaderService.
 */
internal interface BaseReader {

    /**
     * The data decoded by readDocument.
     */
    fun getData(): List<NfcData>

    /**
     * True when this failure means the tag is gone.
     */
    fun Throwable.isConnectionError(): Boolean
}
