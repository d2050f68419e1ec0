/*
 * Detects faces in each camera image: the image is converted for the fast detector, and the
 * detections are returned unchanged. Their boxes are also sent to the optional debug consumer.
 * start does nothing, while stop closes the detector and nothing here reopens it.
 */
package com.welrora.vision.selfie.internal.domain.image

import android.media.Image
import com.welrora.vision.internal.DebugInteractor
import com.welrora.vision.internal.DocumentFormEvent
import com.welrora.vision.internal.FastFaceDetector
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.MrzDetectionInteractor
import com.welrora.vision.internal.MrzExtractionStep
import com.welrora.vision.internal.FaceDetection

internal class FaceDetectionProcessor(
    private val debugInteractor: DebugInteractor<List<MrzBox>>?,
    private val faceDetectorFast: FastFaceDetector,
    private val imageConverter: MrzDetectionInteractor
) : MrzExtractionStep<Image, List<FaceDetection>>, DocumentFormEvent {

    override fun start() = Unit

    override fun stop() {
        faceDetectorFast.close()
    }

    override suspend fun process(input: Image): List<FaceDetection> {
        // When debugInteractor is null, the list of boxes is never built.
        return faceDetectorFast.detect(imageConverter.toMlKitFrame(input)).also { element ->
            debugInteractor?.consume(element.map { it.faceBox })
        }
    }

}
