package com.welrora.vision.document

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.welrora.vision.VisionScannerEvent
import com.welrora.vision.internal.CameraModule
import com.welrora.vision.internal.CoreModule
import com.welrora.vision.internal.ScannerDisplayConfig
import com.welrora.vision.internal.VisionComponent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicBoolean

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
    val snapshot = remember { AtomicBoolean(false) }
    val answers = remember { Channel<Boolean>(Channel.CONFLATED) }
    val viewModel = remember {
        VisionComponent(
            CoreModule(context.applicationContext, ScannerDisplayConfig.initFrom(dataSource.config, dataSource.shouldStartAutomatically)),
            CameraModule.documentCamera()
        ).documentViewModel(dataSource, callback, snapshot, answers)
    }

    DisposableEffect(viewModel) {
        viewModel?.start() ?: callback.onFail(DocumentScannerError.CAMERA_NOT_AVAILABLE)
        onDispose { viewModel?.stop() }
    }

    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                VisionScannerEvent.StartScanner -> viewModel?.startScanner()
                VisionScannerEvent.TakeSnapshot -> snapshot.set(true)
                VisionScannerEvent.MoveToNextStep -> answers.trySend(true)
                VisionScannerEvent.ResetCurrentStep -> answers.trySend(false)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        overlay()
    }
}
