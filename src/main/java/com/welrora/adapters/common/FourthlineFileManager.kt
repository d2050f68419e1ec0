/*
 * Implements FileManager by passing the held Context to the core deleteFourthlineFiles call, which
 * may throw JSONException.
 */
package com.welrora.adapters.common

import android.content.Context
import org.json.JSONException

class FourthlineFileManager(private val context: Context) : FileManager {
    @Throws(JSONException::class)
    override fun deleteFourthlineFiles() = com.welrora.core.FourthlineFileManager.deleteFourthlineFiles(context)
}
