package com.welrora.vision.internal

import com.welrora.vision.internal.camera.CameraFocusManager
import com.welrora.vision.internal.datasource.ImageDataSource

/**
 * A scanner screen's running parts: the camera's frames, its focus and the scan over them.
 * start opens the camera and, when the scanner starts on its own, the scan; stop ends both. The
 * screen's actions go to the scan.
 */
internal class VisionViewModel<SCANNER_STEP>(
    private val imageProducer: ImageProducer,
    val imageDataSource: ImageDataSource,
    val visionInfo: VisionInfo,
    private val scanner: Scanner<SCANNER_STEP>,
    private val cameraFocusManager: CameraFocusManager,
    private val scannerDisplayConfig: ScannerDisplayConfig
) {
    fun start() {
        imageProducer.start()
        cameraFocusManager.start()
        if (scannerDisplayConfig.shouldStartAutomatically) scanner.start()
    }

    fun startScanner() = scanner.start()

    fun takeSnapshot() = scanner.takeSnapshot()

    fun moveToNextStep() = scanner.moveToNextStep()

    fun resetCurrentStep() = scanner.resetCurrentStep()

    fun stop() {
        scanner.stop()
        cameraFocusManager.stop()
        imageProducer.stop()
    }
}
