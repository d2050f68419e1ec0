package com.welrora.nfc.internal

import java.io.InputStream

/**
 * Common interface for opening files.
 */
internal interface FileOpener {

    /**
     * Attempts to read the [file] and returns the contents
     * as an [InputStream].
     *
     * @param file a handle to some file.
     *
     * @return an [InputStream] of the contents of the [file].
     */
    fun openFile(file: FileHandle): InputStream?
}
