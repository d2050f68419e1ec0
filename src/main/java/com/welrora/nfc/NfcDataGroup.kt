package com.welrora.nfc

/**
 * The raw bytes of one data group file of the chip (DG1 is group 1, and so on).
 */
class NfcDataGroup(
    val groupNumber: Int,
    val rawData: ByteArray,
)
