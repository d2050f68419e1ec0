package com.welrora.vision.document.internal.domain

import android.media.Image
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.internal.MrzCandidateInteractor
import com.welrora.vision.internal.MrzDetectionInteractor
import com.welrora.vision.internal.ScreenEffect

/**
 * Reads the MRZ on a frame with a detector: the text recognizer, or the Dutch driving licence's
 * barcode scanner.
 */
internal class ManualStepMrzExtractor(
    private val detector: ScreenEffect,
    private val frameConverter: MrzDetectionInteractor,
    private val mrzCandidateInteractor: MrzCandidateInteractor
) : DocumentMrzDetector {
    override suspend fun detect(image: Image): MrzInfo? =
        mrzCandidateInteractor.process(detector.detect(frameConverter.toMlKitFrame(image)))

    override fun close() = detector.close()
}
