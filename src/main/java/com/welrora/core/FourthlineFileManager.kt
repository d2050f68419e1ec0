package com.welrora.core

import android.content.Context
import java.io.File

/**
 * The SDK keeps the files it writes (images, recordings, zips) in one directory of app storage.
 */
object FourthlineFileManager {

    /**
     * The directory's path; the directory itself is created by whoever writes into it first.
     */
    fun getFourthlineDirectory(context: Context): String =
        File(context.filesDir, "fourthline").absolutePath

    /**
     * Deletes the directory with everything in it.
     */
    fun deleteFourthlineFiles(context: Context) {
        File(getFourthlineDirectory(context)).deleteRecursively()
    }
}
