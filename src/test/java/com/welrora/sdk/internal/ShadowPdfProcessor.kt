package com.welrora.sdk.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.FileInputStream

/**
 * Stand-in of the PDF engine behind android.graphics.pdf.PdfRenderer (its native library is not on
 * the Robolectric host): a shadow of PdfProcessor, which PdfRenderer and its pages call. Apache PDFBox
 * opens the file, counts and measures its pages (in points) and draws a page over the bitmap's
 * content, scaled to the clip (or the whole bitmap) unless a transform is given.
 */
@Implements(PdfProcessor::class)
class ShadowPdfProcessor {
    private var document: PDDocument? = null

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        ensurePdfDestroyed()
        val bytes = FileInputStream(input.fileDescriptor).apply { channel.position(0) }.readBytes()
        document = Loader.loadPDF(bytes, params?.password ?: "")
    }

    @Implementation
    fun getNumPages(): Int = document!!.numberOfPages

    @Implementation
    fun getPageWidth(index: Int): Int = document!!.getPage(index).cropBox.width.toInt()

    @Implementation
    fun getPageHeight(index: Int): Int = document!!.getPage(index).cropBox.height.toInt()

    @Implementation
    fun retainPage(index: Int) {}

    @Implementation
    fun releasePage(index: Int) {}

    @Implementation
    fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, renderFormFields: Boolean) {
        val area = clip ?: Rect(0, 0, bitmap.width, bitmap.height)
        val values = FloatArray(9)
        (transform ?: Matrix().apply {
            setScale(area.width().toFloat() / getPageWidth(index), area.height().toFloat() / getPageHeight(index))
            postTranslate(area.left.toFloat(), area.top.toFloat())
        }).getValues(values)
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().run {
            clipRect(area.left, area.top, area.width(), area.height())
            transform(AffineTransform(values[0], values[3], values[1], values[4], values[2], values[5]))
            // PDFBox clears the page to this colour first: transparent, so the page lies over the bitmap.
            background = java.awt.Color(0, true)
            PDFRenderer(document).renderPageToGraphics(index, this)
            dispose()
        }
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        Canvas(bitmap).drawBitmap(Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888), 0f, 0f, null)
    }

    @Implementation
    fun ensurePdfDestroyed() {
        document?.close()
        document = null
    }
}
