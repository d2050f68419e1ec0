package com.welrora.vision.document

import android.hardware.camera2.CameraAccessException
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import com.welrora.vision.VisionScannerEvent
import com.welrora.vision.internal.CameraModule
import com.welrora.vision.internal.CoreModule
import com.welrora.vision.internal.DocumentModule
import com.welrora.vision.internal.DocumentScannerSubcomponent
import com.welrora.vision.internal.PermissionType
import com.welrora.vision.internal.ScannerDisplayConfig
import com.welrora.vision.internal.VisionComponent
import com.welrora.vision.internal.checkVisionPermissions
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
    var size by remember { mutableStateOf(IntSize.Zero) }
    val viewModel = remember {
        var subcomponent: DocumentScannerSubcomponent? = null
        // The host's detection area is on the screen; the preview's matrix maps the image onto it.
        val scannerDataSource = DocumentScannerConfigProvider(dataSource) {
            subcomponent?.previewCalculator?.imageToScreenCoordsMatrix(size.width, size.height) ?: Matrix()
        }
        try {
            VisionComponent.builder()
                .coreModule(CoreModule(context, ScannerDisplayConfig.initFrom(dataSource.config, dataSource.shouldStartAutomatically)))
                .cameraModule(CameraModule.documentCamera())
                .build()
                .documentBuilder()
                .documentModule(DocumentModule({ dataSource.config }, { callback }, { scannerDataSource }, scannerDataSource))
                .build()
                .also { subcomponent = it }
                .visionViewModel
        } catch (e: CameraAccessException) {
            null
        }
    }

    DisposableEffect(viewModel) {
        // Without the camera's permission the host is asked for it, and shows the scanner again once given.
        context.checkVisionPermissions(dataSource.config.recordingType, onPermissionDenied = {
            callback.onFail(
                when (it) {
                    PermissionType.CAMERA -> DocumentScannerError.CAMERA_PERMISSION_NOT_GRANTED
                    PermissionType.RECORD_AUDIO -> DocumentScannerError.RECORD_AUDIO_PERMISSION_NOT_GRANTED
                }
            )
        }) { viewModel?.start() ?: callback.onFail(DocumentScannerError.CAMERA_NOT_AVAILABLE) }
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

    Box(modifier = Modifier.fillMaxSize().onSizeChanged { size = it }) {
        overlay()
    }
}
