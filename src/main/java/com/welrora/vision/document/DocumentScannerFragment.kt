/*
 * Abstract base fragment that runs a document scan and acts as its own configuration source, data
 * source and callback. Queries such as the current step, step count and debug flag are read from
 * visionView or getConfig() on each access. Control calls like startScanner, moveToNextStep and
 * takeSnapshot are passed straight to visionView. The dependency graph is built lazily the first
 * time subcomponent is used, and it receives lambdas so that config, fragment and scanner data
 * source are looked up only when the modules ask for them. A denied permission becomes a
 * DocumentScannerError and is passed to onFail.
 */
package com.welrora.vision.document

import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import com.welrora.vision.RecordingType
import com.welrora.vision.VisionFragment
import com.welrora.vision.internal.CameraModule
import com.welrora.vision.internal.DocumentModule
import com.welrora.vision.internal.PermissionType
import com.welrora.vision.internal.ScannerDataSource
import com.welrora.vision.internal.ScannerDataSourceImpl
import com.welrora.vision.internal.ScannerDisplayConfig
import com.welrora.vision.internal.VisionComponent
import com.welrora.vision.internal.VisionDependencies
import com.welrora.vision.internal.CoreModule

abstract class DocumentScannerFragment :
    VisionFragment<DocumentScannerStep, DocumentScannerConfig>(), DocumentScanner, DocumentScannerDataSource, DocumentScannerCallback {

    /**
     * Null when visionView has no step config.
     */
    override val step: DocumentScannerStep?
        get() = visionView.stepConfig?.stepType

    override val stepsCount: Int?
        get() = visionView.stepsCount

    override val debugModeEnabled: Boolean
        get() = getConfig().debugModeEnabled

    override val detectionArea: Rect?
        get() = getDocumentDetectionArea()

    /**
     * Starts false and is only reported through isCameraInputMirrored.
     */
    private var cameraInputMirrored = false

    /**
     * Built once, on first access, and requireContext() throws if the fragment is not attached at
     * that moment. documentDataSource holds one data source instance, while the scannerDataSource
     * lambda yields a fresh one on each call.
     */
    override val subcomponent: VisionDependencies<DocumentScannerStep> by lazy {
        VisionComponent.builder()
            .coreModule(
                CoreModule(
                    requireContext(),
                    ScannerDisplayConfig.initFrom(getConfig(), shouldStartAutomatically)
                )
            )
            .cameraModule(CameraModule.documentCamera())
            .build()
            .documentBuilder()
            .documentModule(
                DocumentModule(
                    config = { getConfig() },
                    fragment = { this },
                    scannerDataSource = { scannerDataSource },
                    documentDataSource = scannerDataSource
                )
            ).build()
    }

    // A new data source is created on every access.
    override val scannerDataSource: ScannerDataSource<DocumentScannerConfig>
        get() = ScannerDataSourceImpl(this) { imageToScreenCoordsMatrixAndTranslation ?: Matrix() }

    override val overlayView: View
        get() = getOverlayView()

    override fun onPermissionNotGranted(permission: PermissionType) {
        onFail(
            when (permission) {
                PermissionType.CAMERA -> DocumentScannerError.CAMERA_PERMISSION_NOT_GRANTED
                PermissionType.RECORD_AUDIO -> DocumentScannerError.RECORD_AUDIO_PERMISSION_NOT_GRANTED
            }
        )
    }

    override fun startScanner() {
        visionView.start()
    }

    override val recordingType: RecordingType?
        get() = getConfig().recordingType

    override fun moveToNextStep() {
        visionView.moveToNextStep()
    }

    override fun resetCurrentStep() {
        visionView.resetCurrentStep()
    }

    override fun takeSnapshot() {
        visionView.takeSnapshot()
    }

    override fun isCameraInputMirrored(): Boolean = cameraInputMirrored
}
