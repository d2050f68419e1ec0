/*
 * Runs ML Kit text recognition on a frame and passes the result through the base class's MRZ
 * mapping. Unlike the barcode detector, a frame yields exactly one text result: the full
 * recognized text plus one entity per text block, so MRZ parsing can try each block and then the
 * joined text. Failures from missing models or Play Services become VisionException.Warning
 * carrying a step warning code.
 */
package com.welrora.vision.document.internal.detector

import com.welrora.vision.document.DocumentScannerStepWarning
import com.welrora.vision.internal.Frame
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.PlayServicesAvailabilityDataSource
import com.welrora.vision.internal.RecognitionResult
import com.welrora.vision.internal.VisionException
import com.welrora.vision.internal.toRectangle
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class TextRecognizerDetector(
    private val recognizer: TextRecognizer,
    internal val playServices: PlayServicesAvailabilityDataSource
) : AbstractMrzDetector() {

    internal fun Text.toList(): List<RecognitionResult.TextResult> {
        val fullText = text
        val entities = textBlocks.map {
            val blockText = it.text
            // A block without a bounding box gets an all-zero box, so it still takes part in
            // parsing and keeps its place in the entity list.
            val blockBox = it.boundingBox?.toRectangle() ?: MrzBox(0, 0, 0, 0)
            blockText to blockBox
        }

        return listOf(RecognitionResult.TextResult(text = fullText, textEntities = entities))
    }

    override suspend fun awaitDetection(
        frame: Frame,
        map: (List<RecognitionResult.TextResult>) -> List<RecognitionResult>
    ): List<RecognitionResult> =
        suspendCoroutine { continuation ->
            recognizer.process(frame.image)
                .addOnSuccessListener {
                    continuation.resume(map(it.toList()))
                }
                .addOnFailureListener { exception ->
                    var finalException: Throwable = exception

                    // Checked before Play Services, so an unavailable model yields only the models
                    // warning even if Play Services is also missing.
                    if (exception is MlKitException && exception.errorCode == MlKitException.UNAVAILABLE) {
                        finalException = VisionException.Warning(
                            listOf(DocumentScannerStepWarning.RECOGNITION_MODELS_NOT_DOWNLOADED)
                        )
                    } else if (!playServices.get()) {
                        finalException = VisionException.Warning(
                            listOf(DocumentScannerStepWarning.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE)
                        )
                    }

                    continuation.resumeWithException(finalException)
                }
        }

    /**
     * Releases the underlying ML Kit text recognizer.
     */
    override fun close() {
        recognizer.close()
    }
}
