/*
 * Opens the file read-only and renders its pages in order, one page at a time. It returns them as
 * Compose images and closes each page, the renderer and the descriptor through use blocks. A PDF
 * with zero pages gives an empty list.
 */
package com.welrora.sdk.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File

/**
 * Renders every page of a PDF as a bitmap as wide as the screen, on a white background.
 */
internal class ContextStorage(private val context: Context) : Storage {

    override fun renderPages(path: String): List<ImageBitmap> {
        val width = context.resources.displayMetrics.widthPixels
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        val height = width * page.height / page.width
                        // The height above keeps the page's aspect ratio using integer math. For
                        // example, 1080 pixels wide on a 612 by 792 page gives 855360 / 612 = 1397
                        // rows.
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        // A new ARGB_8888 bitmap starts transparent, so filling it with white
                        // first gives unpainted areas a white background.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap.asImageBitmap()
                    }
                }
            }
        }
    }
}
