/*
 * Runs one selfie step on each camera frame and gives either the cropped face or a failure. For
 * each frame it checks the step timer, skips dark frames, keeps the largest face, runs the warning
 * checks and the step's pose check, and crops only when a face and a pose result exist with no
 * warnings. The started flag ties the timer to the first frame after construction or stop.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import com.welrora.vision.selfie.internal.domain.SelfieCroppedScanner
import com.welrora.vision.selfie.internal.domain.image.FaceDetectionProcessor
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooCloseCheck
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooFarCheck
import java.util.concurrent.TimeoutException

/**
 * One selfie step on a frame: finds the face, checks it with every warning rule and the step's
 * head pose, and when nothing is wrong cuts out the face. A step not done before its timeout fails.
 */
internal class SelfieStepInteractor(
    override val step: SelfieScannerStep,
    private val steadyCheck: SelfieFaceDetector,
    private val warningsChecker: SelfieFrameSource,
    private val poseCheck: SelfieImageProcessor,
    private val largestFace: SelfieStepSink,
    private val lightingChecker: SelfieLightingChecker,
    private val faceTooFarCheck: FaceTooFarCheck,
    private val faceTooCloseCheck: FaceTooCloseCheck,
    private val timeout: SelfieWarningInteractor,
    private val croppedScanner: SelfieCroppedScanner,
    private val faceDetectionProcessor: FaceDetectionProcessor
) : SelfieAutomaticStepInteractor<SelfieScannerStep> {

    private var started = false

    /**
     * Anything thrown below, including TimeoutException and SelfieWarningException, is caught by
     * runCatching and returned as a failed result instead of escaping to the steps adapter.
     */
    override suspend fun process(input: Image): Try<StepResult> = runCatching {
        // The timer is reset on the first frame rather than at construction, so time spent before
        // scanning starts does not count against the step.
        if (!started) {
            timeout.reset()
            started = true
        }
        // This runs before the light check, so an expired step fails even while every frame is too
        // dark.
        if (timeout.isExpired()) throw TimeoutException("$step")
        if (!lightingChecker.process(input)) throw SelfieWarningException(emptyList())
        val faces = largestFace.process(faceDetectionProcessor.process(input))
        // The detection area is read once per frame and checked together with the faces.
        val area = faceTooFarCheck.dataSource.contentDetectionArea()
        val warnings = mutableListOf<SelfieScannerWarning>()
        warnings += warningsChecker.process(faces to area)
        warnings += faceTooFarCheck.process(faces)
        warnings += faceTooCloseCheck.process(faces)
        warnings += steadyCheck.process(Unit)
        // faces holds at most one entry, because SelfieStepSink keeps only the largest face.
        val face = faces.firstOrNull()
        val pose = face?.let { poseCheck.process(step to it) }
        if (pose != null) warnings += pose
        // distinct removes a warning that more than one check reported.
        if (face == null || pose == null || warnings.isNotEmpty()) throw SelfieWarningException(warnings.distinct())
        croppedScanner.process(input to face)
    }

    override fun stop() {
        // Clearing started makes the next process call reset the timer again.
        started = false
        faceDetectionProcessor.stop()
    }
}
