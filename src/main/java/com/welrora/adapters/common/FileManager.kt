package com.welrora.adapters.common

/**
 * Removes the files the SDK left in app storage.
 */
interface FileManager {
    fun deleteFourthlineFiles()
}
