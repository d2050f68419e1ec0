// Stand-in for the camera device: where camera2 would stream frames into the scanner's image
// reader and its video encoder, this delivers frames decoded from the image files the run names
// (system property vision.frames: a folder, or paths separated by commas), one frame per file in
// order, as YUV_420_888 images; after the last file it keeps seeing that scene, delivering the last
// frame again at its frame rate (30 a second) until it is closed. While recording, each delivered frame is appended to the
// recording file as a JPEG (a motion-JPEG stream in place of the encoder's video). A text file
// beside a frame file, with the same name ending in .txt, holds the text printed on that frame
// (read by the text recognition stand-in); in a folder, .txt files are not frames. The vision graph
// takes it where camera2's camera, the image reader's frames, RenderScript's YUV conversion and
// MediaCodec's encoder would be: one device while vision.frames keeps its value; without it there is
// no camera.
package com.welrora.vision.internal.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.media.Image
import android.util.Size
import com.welrora.vision.internal.ImageToBitmapConverter
import com.welrora.vision.internal.camera.encoder.MediaCodecDataSource
import com.welrora.vision.internal.datasource.ImageDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

internal class FileFrameCamera(private val files: List<File>) :
    CameraController, CameraInfoProvider, ImageDataSource, MediaCodecDataSource, ImageToBitmapConverter {

    private val bitmaps: List<Bitmap> by lazy {
        frameFiles.map { it.readBytes().let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) } ?: throw IllegalArgumentException("Not an image: $it") }
    }
    private val frameFiles = files.filter { it.extension != "txt" }
    private val texts: List<String?> by lazy {
        frameFiles.map { File(it.parentFile, it.nameWithoutExtension + ".txt").takeIf { text -> text.isFile }?.readText() }
    }
    private var open = false
    private var recordingFile: File? = null
    private var recording: FileOutputStream? = null

    override val imageSize: Size get() = Size(bitmaps[0].width, bitmaps[0].height)
    override val previewSize: Size get() = imageSize
    override val isPortrait: Boolean get() = imageSize.height >= imageSize.width
    override val rotationDegrees: Int = 0

    override fun open() {
        open = true
    }

    override fun close() {
        open = false
    }

    override fun triggerAutoFocus() = Unit

    override fun images(): Flow<Image> = flow {
        var index = 0
        while (open) {
            val file = index.coerceAtMost(bitmaps.lastIndex)
            if (index > file) delay(FRAME_NANOS / 1_000_000)
            val bitmap = bitmaps[file]
            synchronized(this@FileFrameCamera) {
                recording?.let { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            }
            emit(FrameImage(bitmap, index * FRAME_NANOS, texts[file]))
            index++
        }
    }

    @Synchronized
    override fun startRecording(outputFile: File) {
        recordingFile = outputFile
        recording = FileOutputStream(outputFile)
    }

    @Synchronized
    override fun stopRecording(): File {
        recording?.close()
        recording = null
        return recordingFile ?: throw IllegalStateException("Not recording")
    }

    override fun toBitmap(image: Image, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap((image as FrameImage).bitmap, width, height, true)

    /** A frame in YUV_420_888 made from a decoded bitmap, with the text printed on it. */
    private class FrameImage(val bitmap: Bitmap, private val timestamp: Long, val text: String?) : Image() {
        private val planes: Array<Plane> = yuvPlanes(bitmap)

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = bitmap.width
        override fun getHeight() = bitmap.height
        override fun getTimestamp() = timestamp
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() = Unit
    }

    private class FramePlane(private val data: ByteArray, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(data)
    }

    companion object {
        private const val FRAME_NANOS = 33_333_333L

        /** The text printed on a frame of this camera (from the file beside it), or null. */
        @JvmStatic
        fun textOf(image: Image): String? = (image as? FrameImage)?.text

        private var device: Pair<String, FileFrameCamera>? = null

        /** The camera over the files vision.frames names; none (CameraAccessException) when it is not set. */
        @Synchronized
        fun device(): FileFrameCamera {
            val value = System.getProperty("vision.frames")?.takeIf { it.isNotBlank() }
                ?: throw CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED)
            device?.let { (source, camera) -> if (source == value) return camera }
            val folder = File(value)
            val files = if (folder.isDirectory) folder.listFiles()!!.filter { it.isFile }.sortedBy { it.name }
            else value.split(',').map { File(it.trim()) }
            return FileFrameCamera(files).also { device = value to it }
        }

        private fun yuvPlanes(bitmap: Bitmap): Array<Image.Plane> {
            val width = bitmap.width
            val height = bitmap.height
            val chromaWidth = (width + 1) / 2
            val chromaHeight = (height + 1) / 2
            val y = ByteArray(width * height)
            val u = ByteArray(chromaWidth * chromaHeight)
            val v = ByteArray(chromaWidth * chromaHeight)
            for (row in 0 until height) {
                for (col in 0 until width) {
                    val pixel = bitmap.getPixel(col, row)
                    val r = Color.red(pixel)
                    val g = Color.green(pixel)
                    val b = Color.blue(pixel)
                    y[row * width + col] = ((299 * r + 587 * g + 114 * b) / 1000).toByte()
                    if (row % 2 == 0 && col % 2 == 0) {
                        val i = (row / 2) * chromaWidth + col / 2
                        u[i] = (128 + (-169 * r - 331 * g + 500 * b) / 1000).coerceIn(0, 255).toByte()
                        v[i] = (128 + (500 * r - 419 * g - 81 * b) / 1000).coerceIn(0, 255).toByte()
                    }
                }
            }
            return arrayOf(FramePlane(y, width), FramePlane(u, chromaWidth), FramePlane(v, chromaWidth))
        }
    }
}
