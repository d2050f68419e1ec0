/*
 * Feeds a frame to the ML Kit barcode scanner and turns its callback-based task into a suspending
 * call, whose output goes through the base class's MRZ mapping. Each barcode with both a raw value
 * and a bounding box becomes its own text result holding a single entity, so MRZ parsing sees each
 * barcode separately. Failures are translated into library exceptions before the coroutine resumes
 * with them.
 */
package com.welrora.vision.document.internal.detector

import com.welrora.vision.internal.Frame
import com.welrora.vision.internal.PlayServicesAvailabilityDataSource
import com.welrora.vision.internal.RecognitionResult
import com.welrora.vision.internal.VisionException
import com.welrora.vision.internal.toRectangle
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class BarcodeScannerDetector(
    private val scanner: BarcodeScanner,
    internal val playServices: PlayServicesAvailabilityDataSource
) : AbstractMrzDetector() {

    internal fun List<Barcode>.textDetectionList(): List<RecognitionResult.TextResult> {
        return mapNotNull {
            // Barcodes lacking a raw value or a bounding box are skipped rather than failing the
            // whole frame.
            val rawValue = it.rawValue ?: return@mapNotNull null
            val boundingBox = it.boundingBox ?: return@mapNotNull null

            RecognitionResult.TextResult(
                text = rawValue,
                textEntities = listOf(rawValue to boundingBox.toRectangle())
            )
        }
    }

    override suspend fun awaitDetection(
        frame: Frame,
        map: (List<RecognitionResult.TextResult>) -> List<RecognitionResult>
    ): List<RecognitionResult> =
        suspendCoroutine { continuation ->
            scanner.process(frame.image)
                .addOnSuccessListener {
                    continuation.resume(map(it.textDetectionList()))
                }
                .addOnFailureListener { exception ->
                    val finalException =
                        if (exception is MlKitException && exception.errorCode == MlKitException.UNAVAILABLE) {
                            VisionException.ModelsNotDownloaded
                        } else if (!playServices.get()) {
                            VisionException.PlayServicesNotAvailable
                        } else {
                            exception
                        }

                    continuation.resumeWithException(finalException)
                }
        }

    /**
     * Releases the underlying ML Kit barcode scanner.
     */
    override fun close() {
        scanner.close()
    }
}
