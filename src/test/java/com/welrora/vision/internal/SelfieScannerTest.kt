package com.welrora.vision.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Matrix
import org.robolectric.RuntimeEnvironment
import com.welrora.vision.internal.di.SelfieModule
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerDataSource
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The selfie scanner on 120x160 frames from files (vision.frames): a grey background with a white
 * 50x80 face, straight or turned by where it stands.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieScannerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val warnings = mutableListOf<SelfieScannerWarning>()
    private val result = CompletableDeferred<SelfieScannerResult>()

    @Before
    fun startMlKit() {
        // What the app's ML Kit init provider does at start-up.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
    }

    @After
    fun clearFrames() {
        System.clearProperty("vision.frames")
    }

    private fun frame(face: Rect): String {
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(90, 90, 90))
            drawRect(face, Paint().apply { color = Color.WHITE })
        }
        val file = File(folder.root, "frame${folder.root.list()!!.size}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun scan(vararg faces: Rect): VisionViewModel<SelfieScannerStep> {
        System.setProperty("vision.frames", faces.joinToString(",") { frame(it) })
        val dataSource = object : SelfieScannerDataSource {
            override val config = SelfieScannerConfig()
            override val faceDetectionArea = Rect(0, 0, 120, 160)
        }
        val callback = object : SelfieScannerCallback {
            override fun onWarnings(warnings: List<SelfieScannerWarning>) {
                this@SelfieScannerTest.warnings += warnings
            }
            override fun onFail(error: SelfieScannerError) {
                result.completeExceptionally(AssertionError(error.name))
            }
            override fun onSuccess(result: SelfieScannerResult) {
                this@SelfieScannerTest.result.complete(result)
            }
            override fun onStepUpdate(step: SelfieScannerStep) = Unit
        }
        return VisionComponent.builder()
            .coreModule(CoreModule(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), ScannerDisplayConfig(false, true, true)))
            .cameraModule(CameraModule.selfieCamera())
            .build()
            .selfieBuilder()
            .selfieModule(SelfieModule(dataSource, callback) { Matrix() })
            .build()
            .visionViewModel.apply { start() }
    }

    @Test
    fun selfieAndBothHeadTurnsGiveTheFaceImageAndTheVideo() = runBlocking {
        val straight = Rect(35, 40, 85, 120)
        val right = Rect(0, 40, 50, 120)
        val left = Rect(70, 40, 120, 120)
        scan(straight, right, left, right)

        val selfie = withTimeout(20_000) { result.await() }
        assertEquals(120 to 160, selfie.image.full.width to selfie.image.full.height)
        // The face with a fifth of its size added on each side.
        assertEquals(70 to 112, selfie.image.cropped.width to selfie.image.cropped.height)
        val video = File(selfie.videoRecording!!.url)
        assertTrue(video.length() > 0)
        assertEquals(0xFF.toByte() to 0xD8.toByte(), video.readBytes().let { it[0] to it[1] })
    }

    @Test
    fun framesBreakingTheRulesAreNotTakenAndWarn() = runBlocking {
        val viewModel = scan(Rect(50, 70, 70, 90), Rect(0, 0, 0, 0), Rect(40, 40, 80, 120))
        // Stop after the frames: a small face, no face, a face turned away from the camera.
        kotlinx.coroutines.delay(3000)
        viewModel.stop()
        assertEquals(false, result.isCompleted)
        assertTrue(warnings.containsAll(listOf(SelfieScannerWarning.FACE_TOO_FAR, SelfieScannerWarning.FACE_NOT_DETECTED)))
    }
}
