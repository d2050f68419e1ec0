/*
 * Declares one operation that saves an origin file under a suggested name.
 */
package com.welrora.sdk.internal

interface FileSaver {
    fun saveFile(suggestedFileName: String, originFilePath: String)
}
