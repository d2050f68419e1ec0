/*
 * Converts a three-plane YUV camera Image into a rotated ARGB Bitmap with RenderScript. toBitmap
 * first packs the cropped planes into one NV21-ordered byte buffer through imageToByteBuffer. It
 * then runs that buffer through a cached YUV-to-RGB intrinsic into a cached bitmap. Finally it
 * copies the bitmap and rotates it by the orientation given at construction. The bitmap,
 * allocations and script are created lazily and kept between calls, and close() destroys whichever
 * of them exist.
 */
package com.welrora.vision.internal

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import java.nio.ByteBuffer

internal class YuvBitmapConverter(
    private val renderScript: RenderScript,
    private val orientation: Int
) : ImageToBitmapConverter {

    /**
     * Created together in toBitmap and reused across frames. The isInitialized checks let close()
     * run before any frame has been converted.
     */
    private lateinit var scriptYuvToRgb: ScriptIntrinsicYuvToRGB
    private lateinit var allocationRgb: Allocation
    private lateinit var allocationYuv: Allocation
    private lateinit var bitmap: Bitmap

    private fun imageToByteBuffer(image: Image): ByteBuffer {
        val crop = image.cropRect
        val width = crop.width()
        val height = crop.height()
        val planes = image.planes
        val rowData = ByteArray(planes[0].rowStride)
        val channelCount = 3
        // Sized for 4:2:0 data at 12 bits per pixel. A 640x480 crop gives 640*480*12/8 = 460800
        // bytes: the full luma plane plus half as much chroma.
        val output = ByteBuffer.allocateDirect(width * height * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8)
        var channelOffset = 0
        var outputStride = 0
        for (planeIndex in 0 until channelCount) {
            when (planeIndex) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }
                // Chroma is interleaved after the luma bytes. V (plane 2) lands on even offsets
                // and U (plane 1) on odd ones, which is the NV21 order the intrinsic reads.
                1 -> {
                    channelOffset = width * height + 1
                    outputStride = 2
                }
                2 -> {
                    channelOffset = width * height + 0
                    outputStride = 2
                }
            }
            val buffer = planes[planeIndex].buffer
            val rowStride = planes[planeIndex].rowStride
            val pixelStride = planes[planeIndex].pixelStride
            // Chroma planes are half size in both directions, so crop edges and sizes are halved.
            // A 640-wide crop gives 320 chroma samples per row.
            val shift = if (planeIndex == 0) 0 else 1
            val widthShifted = width shr shift
            val heightShifted = height shr shift
            buffer.position((crop.top shr shift) * rowStride + (crop.left shr shift) * pixelStride)
            for (row in 0 until heightShifted) {
                val length: Int
                // Tightly packed luma rows are copied in one bulk read. Otherwise one sample is
                // taken every pixelStride bytes and written every outputStride bytes.
                if (pixelStride == 1 && outputStride == 1) {
                    length = widthShifted
                    buffer[output.array(), channelOffset, length]
                    channelOffset += length
                } else {
                    // Reads only up to the last sample of the row, because the final row of a
                    // plane may end before a full stride.
                    length = (widthShifted - 1) * pixelStride + 1
                    buffer[rowData, 0, length]
                    for (col in 0 until widthShifted) {
                        output.array()[channelOffset] = rowData[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
                // Skips row padding, except after the last row, where advancing could move past
                // the buffer limit.
                if (row < heightShifted - 1) {
                    buffer.position(buffer.position() + rowStride - length)
                }
            }
        }
        return output
    }

    override fun close() {
        if (::bitmap.isInitialized) bitmap.recycle()
        if (::allocationYuv.isInitialized) allocationYuv.destroy()
        if (::allocationRgb.isInitialized) allocationRgb.destroy()
        if (::scriptYuvToRgb.isInitialized) scriptYuvToRgb.destroy()
    }

    override fun toBitmap(image: Image, width: Int, height: Int): Bitmap {
        val byteBuffer = imageToByteBuffer(image)
        // Rebuilds on first use, or when the cached bitmap's size differs from the requested width
        // and height. close() releases the old resources first.
        if (!::bitmap.isInitialized || (bitmap.width != width || bitmap.height != height)) {
            close()

            bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            allocationRgb = Allocation.createFromBitmap(renderScript, bitmap)
            allocationYuv = Allocation.createSized(renderScript, Element.U8(renderScript), byteBuffer.array().size)
            scriptYuvToRgb = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))
        }
        allocationYuv.copyFrom(byteBuffer.array())
        scriptYuvToRgb.setInput(allocationYuv)
        scriptYuvToRgb.forEach(allocationRgb)
        allocationRgb.copyTo(bitmap)

        // The copy keeps the returned bitmap from being overwritten by the next conversion into
        // the cached one.
        val bmp = bitmap.copy(bitmap.config!!, true)
        val matrix = Matrix().apply {
            // Rotates by orientation degrees around the centre. createBitmap sizes the result to
            // the rotated bounds, so a value of 90 swaps width and height.
            postRotate(orientation.toFloat(), bmp.width / 2.0f, bmp.height / 2.0f)
        }
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
    }
}
