/*
 * Ties the scanner's lifetime to composition. A full-screen box reports its size, an effect
 * collector turns restart and stop effects into a counter, and a disposable effect keyed on that
 * counter and the size builds a front-camera vision scanner, starts it and stops it on disposal. A
 * false canScan, or a CameraAccessException while building, is reported through the callback. The
 * drawn content depends only on the view state, so the scanner keeps running whichever view state
 * is shown.
 */
package com.welrora.sdk.internal

import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import com.welrora.vision.internal.CameraModule
import com.welrora.vision.internal.CoreModule
import com.welrora.vision.internal.ScannerDisplayConfig
import com.welrora.vision.internal.SelfieScannerSubcomponent
import com.welrora.vision.internal.VisionComponent
import com.welrora.vision.internal.VisionViewModel
import com.welrora.vision.internal.di.SelfieModule
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerStep
import kotlinx.coroutines.flow.Flow

/**
 * The selfie scanner screen: runs the front camera's scanner over the whole screen, which is the
 * area the face is looked for in, under the scanner overlay of [viewState], or shows the image taken.
 */
@Composable
internal fun SelfieScanner(
    dataSource: ComposerHandle,
    callback: SelfieScannerCallback,
    effects: Flow<ComposerHandle.Effect>,
    viewState: ScanScreenContent,
    backgroundColor: Color,
    onEvent: (ComposerHandle.Event) -> Unit,
) {
    val context = LocalContext.current
    // Stays IntSize.Zero until the first layout pass reports the box size, and no scanner is built
    // before that.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Each restart effect runs the scanner again from its first step; a stop effect ends it.
    var run by remember { mutableIntStateOf(0) }
    LaunchedEffect(effects) {
        effects.collect { effect ->
            when (effect) {
                // A new counter value changes the disposable effect's key, so the running scanner
                // is stopped and a fresh one is built. After Stop, a Restart takes the counter
                // from -1 to 0 and scanning starts again.
                ComposerHandle.Effect.Restart -> run++
                ComposerHandle.Effect.Stop -> run = -1
            }
        }
    }
    // Dropping the effect from composition, as run = -1 does, runs its onDispose and stops the
    // scanner.
    if (size != IntSize.Zero && run >= 0) {
        // A size change also rebuilds the scanner, so the detection area set below matches the
        // current box whenever scanning is allowed.
        DisposableEffect(run, size) {
            var scanner: VisionViewModel<SelfieScannerStep>? = null
            if (dataSource.canScan) {
                dataSource.faceDetectionArea = Rect(0, 0, size.width, size.height)
                // The matrix lambda below reads this lazily. It is assigned only after build
                // returns, so until then the lambda yields an identity Matrix.
                var subcomponent: SelfieScannerSubcomponent? = null
                scanner = try {
                    VisionComponent.builder()
                        .coreModule(CoreModule(context, ScannerDisplayConfig(false, true, true)))
                        .cameraModule(CameraModule.selfieCamera())
                        .build()
                        .selfieBuilder()
                        .selfieModule(SelfieModule(dataSource, callback) {
                            subcomponent?.previewCalculator?.imageToScreenCoordsMatrix(size.width, size.height) ?: Matrix()
                        })
                        .build()
                        .also { subcomponent = it }
                        .visionViewModel
                } catch (e: CameraAccessException) {
                    // Only CameraAccessException is caught here; the resulting null scanner then
                    // reports CAMERA_NOT_AVAILABLE.
                    null
                }
                scanner?.start() ?: callback.onFail(SelfieScannerError.CAMERA_NOT_AVAILABLE)
            } else {
                // When canScan is false, no scanner is built and onDispose has nothing to stop.
                callback.onFail(SelfieScannerError.CAMERA_PERMISSION_NOT_GRANTED)
            }
            onDispose { scanner?.stop() }
        }
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .onSizeChanged { size = it }
    ) {
        when (viewState) {
            // The face is looked for over the whole screen, whatever the mask's place.
            is ScanScreenContent.MaskedScanContent ->
                ScannerOverlay(viewState, onMaskPositionUpdated = {}, onClosedClicked = { onEvent(ComposerHandle.Event.Close) })
            is ScanScreenContent.ImageScanContent.UploadStateContent ->
                VisionScannerUploadScreen(viewState.title.asComposableString(), viewState.description.asComposableString(), viewState.image)
            is ScanScreenContent.ImageScanContent.ConfirmStateContent ->
                VisionScannerUploadScreen(viewState.title.asComposableString(), viewState.description.asComposableString(), viewState.image)
        }
    }
}
