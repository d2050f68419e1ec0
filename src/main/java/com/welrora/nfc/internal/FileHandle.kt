package com.welrora.nfc.internal

/**
 * A file of the chip: its file identifier and, for data groups, the group number (0 otherwise).
 */
internal data class FileHandle(
    val fileId: Short,
    val groupNumber: Int = 0,
)
