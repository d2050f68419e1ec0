/*
 * Runs a darkness check and then an MRZ read on a camera frame, returning the MrzInfo when the
 * read succeeds.
 */
package com.welrora.vision.document.internal.domain

import android.media.Image
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.internal.DocumentDetectionSource
import com.welrora.vision.internal.ImageTooDarkConsumer
import com.welrora.vision.internal.NotMrzDetectionWarningInteractor

/**
 * Automatic detection on a frame: a frame light enough whose MRZ reads.
 */
internal class ImageToDocumentDetectionInteractor(
    private val imageTooDarkConsumer: ImageTooDarkConsumer,
    private val mrzDetector: DocumentMrzDetector,
    private val notMrzDetectionWarningInteractor: NotMrzDetectionWarningInteractor
) : DocumentDetectionSource {
    override suspend fun detect(image: Image): MrzInfo {
        // Runs first on every frame; its result is not used here, so it acts only through its own
        // effects.
        imageTooDarkConsumer.process(image)
        // With no MRZ read, the warning interactor's process() supplies the result, because detect
        // must return a non-null MrzInfo.
        return mrzDetector.detect(image) ?: notMrzDetectionWarningInteractor.process()
    }
}
