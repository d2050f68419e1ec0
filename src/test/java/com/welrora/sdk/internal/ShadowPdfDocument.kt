package com.welrora.sdk.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Stand-in of the PDF writer behind android.graphics.pdf.PdfDocument (its native library is not on
 * the Robolectric host): a shadow in which each page's canvas draws on a white bitmap of the page's
 * size (a pixel a point), and writeTo writes, through Apache PDFBox, a PDF of those pages as drawn.
 * PdfDocument's own checks (a closed document, an unfinished page) stay.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @RealObject
    private lateinit var real: PdfDocument
    private val pages = mutableListOf<Bitmap>()

    /** Any handle but 0, which PdfDocument reads as closed. */
    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        listOf("throwIfClosed", "throwIfCurrentPageNotFinished").forEach { ReflectionHelpers.callInstanceMethod<Any>(real, it) }
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pages += bitmap
        val canvas = Canvas(bitmap).apply {
            clipRect(info.contentRect)
            translate(info.contentRect.left.toFloat(), info.contentRect.top.toFloat())
        }
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, canvas), ClassParameter.from(PdfDocument.PageInfo::class.java, info)
        ).also { ReflectionHelpers.setField(real, "mCurrentPage", it) }
    }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        PDDocument().use { pdf ->
            for (bitmap in pages) {
                val page = PDPage(PDRectangle(bitmap.width.toFloat(), bitmap.height.toFloat())).also { pdf.addPage(it) }
                val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
                val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_RGB)
                image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
                PDPageContentStream(pdf, page).use { it.drawImage(LosslessFactory.createFromImage(pdf, image), 0f, 0f) }
            }
            // PDFBox closes the stream it saves to; PdfDocument leaves it open.
            out.write(ByteArrayOutputStream().also { pdf.save(it) }.toByteArray())
        }
    }
}
