/*
 * Writes one image through BitmapSerializer and one unrelated file into filesDir, runs
 * deleteFourthlineFiles, then checks that the image is gone and the other file remains.
 */
package com.welrora.adapters.common

import android.content.Context
import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import com.welrora.adapters.serialization.BitmapSerializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FourthlineFileManagerTest {

    @Test
    fun deletesTheImagesTheSdkWroteAndNothingElse() {
        val context: Context = RuntimeEnvironment.getApplication()
        val image = BitmapSerializer(context).serialize(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        // A file the app wrote itself must survive the cleanup.
        val appFile = File(context.filesDir, "app.txt").apply { writeText("kept") }
        assertTrue(image.exists())

        FourthlineFileManager(context).deleteFourthlineFiles()

        assertFalse(image.exists())
        assertTrue(appFile.exists())
    }
}
