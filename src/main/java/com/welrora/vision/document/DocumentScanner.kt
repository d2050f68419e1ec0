package com.welrora.vision.document

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import android.hardware.camera2.CameraAccessException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.LocalContext
import com.welrora.vision.VisionScannerEvent
import com.welrora.vision.internal.CameraModule
import com.welrora.vision.internal.CoreModule
import com.welrora.vision.internal.DocumentModule
import com.welrora.vision.internal.ScannerDisplayConfig
import com.welrora.vision.internal.VisionComponent
import kotlinx.coroutines.flow.Flow

/**
 * The document scanner as a composable: runs the camera's frames through the document steps while
 * it is shown, reports to the callback and draws the overlay on top. The screen's events start the
 * scan, take a snapshot of the current step, and answer a taken step: its image confirmed moves on
 * to the next step, a retake scans the step again.
 */
@Composable
fun DocumentScanner(
    dataSource: DocumentScannerDataSource,
    callback: DocumentScannerCallback,
    events: Flow<VisionScannerEvent>,
    overlay: @Composable () -> Unit
) {
    val context = LocalContext.current
    val viewModel = remember {
        // The detection area is in the image's coordinates as the host gives it.
        val scannerDataSource = DocumentScannerConfigProvider(dataSource) { Matrix() }
        try {
            VisionComponent.builder()
                .coreModule(CoreModule(context, ScannerDisplayConfig.initFrom(dataSource.config, dataSource.shouldStartAutomatically)))
                .cameraModule(CameraModule.documentCamera())
                .build()
                .documentBuilder()
                .documentModule(DocumentModule({ dataSource.config }, { callback }, { scannerDataSource }, scannerDataSource))
                .build()
                .visionViewModel
        } catch (e: CameraAccessException) {
            null
        }
    }

    DisposableEffect(viewModel) {
        viewModel?.start() ?: callback.onFail(DocumentScannerError.CAMERA_NOT_AVAILABLE)
        onDispose { viewModel?.stop() }
    }

    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                VisionScannerEvent.StartScanner -> viewModel?.startScanner()
                VisionScannerEvent.TakeSnapshot -> viewModel?.takeSnapshot()
                VisionScannerEvent.MoveToNextStep -> viewModel?.moveToNextStep()
                VisionScannerEvent.ResetCurrentStep -> viewModel?.resetCurrentStep()
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        overlay()
    }
}
