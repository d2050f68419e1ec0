/*
 * Builds the ML Kit clients and wraps them in the scanner's detectors. Each wrapper takes its
 * client together with the Play services check; FastFaceDetector uses that check to turn a failed
 * detection into PlayServicesNotAvailable when Play services cannot be used.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.internal.detector.BarcodeScannerDetector
import com.welrora.vision.document.internal.detector.TextRecognizerDetector
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * ML Kit's detectors.
 */
internal class MlKitModule {
    /**
     * scannerDisplayConfig is not read, so every scanner, front camera or not, gets the same
     * fast-mode face detector.
     */
    fun provideMlKitFastFaceDetector(scannerDisplayConfig: ScannerDisplayConfig): FaceDetector =
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .build()
        )

    fun provideFastFaceDetector(faceDetector: FaceDetector, playServicesAvailabilityDataSource: PlayServicesAvailabilityDataSource) =
        FastFaceDetector(faceDetector, playServicesAvailabilityDataSource)

    /**
     * The Latin-script recognizer covers the capital letters, digits and filler character an MRZ
     * is written in.
     */
    fun provideTextRecognizer(): TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    fun provideOcrTextDetector(textRecognizer: TextRecognizer, playServicesAvailabilityDataSource: PlayServicesAvailabilityDataSource) =
        TextRecognizerDetector(textRecognizer, playServicesAvailabilityDataSource)

    fun provideQrCodeTextDetector(barcodeScanner: BarcodeScanner, playServicesAvailabilityDataSource: PlayServicesAvailabilityDataSource) =
        BarcodeScannerDetector(barcodeScanner, playServicesAvailabilityDataSource)
}
