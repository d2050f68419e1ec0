package com.welrora.vision.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.core.location.Coordinate
import com.welrora.core.location.LocationProvider
import com.welrora.vision.ScannerMetadata
import com.welrora.vision.internal.domain.repo.ScannerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs a scan: starts the recording, takes the frames through every step and, when the last step
 * succeeds, stops the recording and reports the step images with the video. A step failure other
 * than a warning ends the scan. The location is asked when the scan starts; a scan that ends
 * before it arrives, or without a [locationProvider], carries none.
 */
internal class Scanner<SCANNER_STEP>(
    private val videoRecorderControl: VideoRecorderControl,
    private val listener: ScannerListener<SCANNER_STEP>,
    private val stepInteractor: ScannerStepInteractor<SCANNER_STEP>,
    private val timestampProvider: TimestampProvider,
    private val scannerTimerProvider: ScannerTimerProvider,
    private val scannerRepository: ScannerRepository,
    private val coroutineContext: CoroutineContext,
    private val locationProvider: LocationProvider? = null
) {
    private var job: Job? = null
    private var location: Coordinate? = null
    private val stepResults = mutableListOf<StepResult>()
    private var reportedStep: SCANNER_STEP? = null

    val isRunning: Boolean get() = job?.isActive == true

    fun start() {
        if (isRunning) return
        stepResults.clear()
        scannerRepository.clear()
        scannerTimerProvider.scanStartedAt = timestampProvider.currentTime
        location = null
        locationProvider?.requestLocation(onSuccess = { location = it }, onFailure = {})
        job = CoroutineScope(coroutineContext).launch {
            videoRecorderControl.start().onFailure {
                listener.onScannerResult(Result.failure(it))
                return@launch
            }
            if (videoRecorderControl.isRecording) scannerRepository.add(OnRecordingStart(now()))
            listener.onStart()
            listener.onStepsSizeUpdate(stepInteractor.stepsCount)
            reportStep()
            stepInteractor.attempts().collect { attempt -> onAttempt(attempt) }
        }
    }

    private suspend fun CoroutineScope.onAttempt(attempt: StepAttempt<SCANNER_STEP>) {
        listener.onStepResult(attempt.result)
        attempt.result.onSuccess { result ->
            stepResults += result
            scannerRepository.add(LivenessImageEvent(now()))
            if (attempt.isLastStep) {
                finish()
                cancel()
            } else synchronized(this@Scanner) {
                // A taken step that waits for its answer has not moved on: moveToNextStep reports it.
                if (stepInteractor.currentStep != reportedStep) {
                    listener.onMoveToNextStep()
                    reportStep()
                }
            }
        }.onFailure { error ->
            if (error !is VisionException.Warning && error !is SelfieWarningException) {
                stop()
                listener.onScannerResult(Result.failure(error))
                cancel()
            } else synchronized(this@Scanner) {
                // The step changed while it was scanned (its automatic detection timed out), and
                // no answer to a taken step has reported it.
                if (stepInteractor.currentStep != reportedStep) reportStep()
            }
        }
    }

    private suspend fun finish() {
        stepInteractor.stop()
        val video = if (videoRecorderControl.isRecording) {
            videoRecorderControl.stop().getOrElse {
                listener.onScannerResult(Result.failure(it))
                return
            }
        } else null
        listener.onScannerResult(
            Result.success(ScannerResult(stepResults.toList(), ScannerMetadata(timestampProvider.currentTime, location), video))
        )
    }

    /**
     * Asks for a manual capture: the current step takes the next frame.
     */
    fun takeSnapshot() {
        scannerRepository.add(OnTakeSnapshot(now()))
        listener.onTakeSnapshot()
    }

    /**
     * The answer to a taken step that waits for one: move on to the next step, or take it again.
     */
    fun moveToNextStep() = synchronized(this) {
        stepInteractor.answer(moveOn = true)
        listener.onMoveToNextStep()
        reportStep()
    }

    fun resetCurrentStep() = synchronized(this) {
        stepInteractor.answer(moveOn = false)
        listener.onResetCurrentStep(stepInteractor.currentStep)
        reportStep()
    }

    private fun reportStep() {
        reportedStep = stepInteractor.currentStep
        listener.onStepUpdate(stepInteractor.currentStep)
    }

    fun stop() {
        job?.cancel()
        job = null
        stepInteractor.stop()
        locationProvider?.cancel()
        if (videoRecorderControl.isRecording) CoroutineScope(coroutineContext).launch { videoRecorderControl.stop() }
    }

    private fun now(): Long = timestampProvider.currentTime.time
}
