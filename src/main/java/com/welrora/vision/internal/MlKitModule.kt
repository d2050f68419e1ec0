package com.welrora.vision.internal

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

/**
 * ML Kit's detectors.
 */
internal class MlKitModule {
    fun provideMlKitFastFaceDetector(scannerDisplayConfig: ScannerDisplayConfig): FaceDetector =
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .build()
        )

    fun provideFastFaceDetector(faceDetector: FaceDetector, playServicesAvailabilityDataSource: PlayServicesAvailabilityDataSource) =
        FastFaceDetector(faceDetector, playServicesAvailabilityDataSource)
}
