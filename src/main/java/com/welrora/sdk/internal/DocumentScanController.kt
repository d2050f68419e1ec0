/*
 * Drives a document-scanning screen by sitting between the vision scanner and the UI. Scanner
 * callbacks (step updates, warnings, step success, final success or failure) become ScanningState
 * values built by stateProvider and pushed to presenter. Screen actions arrive through onEvent and
 * go back to the scanner as VisionScannerEvent values sent over a channel that is exposed as
 * eventFlow. Mutable fields (autoStartPending, scanning, snapshotAllowed, currentStep, stepCount)
 * carry progress from one callback to the next. Every navigation resets that progress. A single
 * pending job holds the delayed status refresh and is cancelled on success, failure and restart.
 */
package com.welrora.sdk.internal

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.ui.graphics.toAndroidRect
import com.welrora.core.DocumentType
import com.welrora.sdk.internal.DocumentScannerAnalytics.Event
import com.welrora.sdk.internal.PermissionsAction.Cancelled
import com.welrora.sdk.internal.PermissionsAction.Cleared
import com.welrora.sdk.internal.PermissionsAction.Completed
import com.welrora.sdk.internal.PermissionsAction.Idle
import com.welrora.sdk.internal.PermissionsAction.Initial
import com.welrora.sdk.internal.PermissionsAction.Loading
import com.welrora.sdk.internal.PermissionsAction.OnInfoPopupPrimaryButtonClicked
import com.welrora.sdk.internal.PermissionsAction.OnInfoPopupSecondaryButtonClicked
import com.welrora.sdk.internal.PermissionsAction.OnMaskPositionKnown
import com.welrora.sdk.internal.PermissionsAction.OnPermissionsRequestResult
import com.welrora.sdk.internal.PermissionsAction.Refresh
import com.welrora.sdk.internal.PermissionsAction.Retry
import com.welrora.sdk.internal.ScanningState.Popup.InfoPopupState.PopupType
import com.welrora.sdk.internal.ScreenAction.BackAction
import com.welrora.sdk.internal.ScreenAction.DismissAction
import com.welrora.sdk.internal.ScreenAction.FlowAction
import com.welrora.sdk.internal.ScreenAction.FlowAction.CancelAction
import com.welrora.sdk.internal.ScreenAction.FlowAction.DoneAction
import com.welrora.sdk.internal.ScreenAction.FlowAction.Forward
import com.welrora.sdk.internal.ScreenAction.RequestPermissions
import com.welrora.vision.VisionScannerEvent
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerDataSource
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepError
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.document.DocumentScannerStepWarning
import com.welrora.vision.document.DocumentValidationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Acts as both the scanner's callback, receiving results, and its data source, supplying the
 * config, detection area and auto-start flag; it is also a CoroutineScope borrowing the injected
 * scope's context.
 */
internal class DocumentScanController(
    val presenter: UiStateStore<ScanningState>,
    val effectHandler: EffectHandler<ScreenAction>,
    private val repository: DocumentScannerConfigProvider,
    private val resultRepository: DocumentScannerResultConsumer,
    private val permissionChecker: Validatable2,
    private val stateProvider: PaperIdScannerState,
    private val timeProvider: TimeProvider,
    private val documentErrorHandler: ErrorHandler<CaptureFailure>,
    private val onNavigationRequested: NavigationListener,
    private val analytics: AnalyticsSink<DocumentScannerAnalytics.Event>,
    private val coroutineScope: CoroutineScope,
) : EventHandler<PermissionsAction>, DocumentScannerCallback, DocumentScannerDataSource, CoroutineScope {

    companion object {
        // Validation errors that do not fail a step
        private val ignoredValidationErrors = setOf(
            DocumentValidationError.MRZ_NOT_VALID,
            DocumentValidationError.MRZ_NOT_DETECTED,
            DocumentValidationError.PHOTO_DETECTED,
            DocumentValidationError.PHOTO_NOT_DETECTED,
        )
        /**
         * Stateless apart from reading ignoredValidationErrors, so one instance is shared by all
         * controllers.
         */
        private val helper = ValidationErrorHelper()
    }

    /**
     * Delegating to coroutineScope means that coroutines launched through this controller or
     * through coroutineScope share one context and are cancelled together.
     */
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    private val state get() = presenter.state
    /**
     * Starts true and returns to true on restartScan; a validation error or completeScan clears
     * it. While it is false, onFail ignores errors other than the camera-permission one.
     */
    private var autoStartPending = true
    /**
     * Set by the first step update and cleared on failure, overall success or a validation error;
     * together with snapshotAllowed it decides the snapShotAllowed flag passed to computeState.
     */
    private var scanning = false
    /**
     * Cleared by takeSnapshot and restored by the next onStepSuccess, so states computed while a
     * snapshot is pending report snapshots as not allowed.
     */
    private var snapshotAllowed = true
    private var startAutomatically = false
    /**
     * A rendezvous channel: send suspends until an eventFlow collector takes the event, which is
     * why every send below runs in its own launched coroutine. receiveAsFlow hands each event to
     * only one collector.
     */
    private val eventChannel = Channel<VisionScannerEvent>()
    val eventFlow: Flow<VisionScannerEvent> = eventChannel.receiveAsFlow()


    private var currentStep = stateProvider.createInitialStep()
    /**
     * Holds the current index and the total; stays null until onStepsCountUpdate, because the copy
     * in onStepUpdate leaves null as null.
     */
    private var stepCount: Pair<Int, Int>? = null
    private var documentDetectionRect = Rect()
    private var pendingJob: Job? = null

    /**
     * Both this and config read repository on every access rather than caching.
     */
    val documentType: DocumentType get() = repository.getScannerConfig().type

    override val config: DocumentScannerConfig get() = repository.getScannerConfig()

    override val documentDetectionArea: Rect get() = documentDetectionRect

    override val shouldStartAutomatically: Boolean get() = startAutomatically

    /**
     * The camera-permission error always triggers a permission request. Any other error dismisses
     * the screen and is reported only while autoStartPending is still true.
     */
    override fun onFail(error: DocumentScannerError) {
        scanning = false
        cancelPendingJob()
        if (error == DocumentScannerError.CAMERA_PERMISSION_NOT_GRANTED) {
            effectHandler.emit {
                RequestPermissions(
                    listOf(Manifest.permission.CAMERA)
                )
            }
        } else {
            if (autoStartPending) {
                effectHandler.emit { DismissAction }
                documentErrorHandler.handle(
                    CaptureFailure.ScannerFailure(error),
                    "document_scanner",
                )
            }
        }
    }

    /**
     * Cancelling the pending status refresh keeps a delayed computeState from overwriting the
     * progress or confirm state set below.
     */
    override fun onStepSuccess(result: DocumentScannerStepResult) {
        snapshotAllowed = true
        cancelPendingJob()

        // Ignored errors are skipped. For example, {MRZ_NOT_DETECTED} yields null and the image is
        // processed, while a set with one non-ignored error yields that error.
        val validationError = helper.findFirstValidationError(result.validationErrors)
        if (validationError != null) {
            showValidationError(validationError)
        } else {
            // Launched because processImage suspends for its delay; the scanning-mode overlay is
            // dismissed before progress is shown.
            coroutineScope.launch {
                if (state is ScanningState.ActiveState.ScanningMode) {
                    effectHandler.emit { DismissAction }
                }
                processImage(result.image.cropped)
            }
        }
    }

    /**
     * failStep always throws, so this callback never returns normally.
     */
    override fun onStepFail(error: DocumentScannerStepError) = failStep(error)
    override fun onStepUpdate(step: DocumentScannerStep) {
        // Keeps the total and replaces the index: with (0, 3) and step.index 1 the result is (1,
        // 3).
        stepCount = stepCount?.copy(first = step.index)
        scanning = true
        currentStep = step
        // Passes the current popup and clear mode through so that a step update does not drop
        // them.
        presenter.setState(
            stateProvider.computeState(
                currentStep, stepCount,
                popupType = state.popup, snapShotAllowed = snapshotAllowed && scanning,
                isClearMode = state.isClearMode
            )
        )
    }

    override fun onStepsCountUpdate(count: Int) {
        stepCount = 0 to count
    }

    override fun onSuccess(result: DocumentScannerResult) {
        scanning = false
        cancelPendingJob()
        resultRepository.onScanResult(result)
        navigate(Forward(result))
    }

    /**
     * Missing recognition models or Play services hide the warning. If auto-detect was available,
     * the step switches to manual through emitRetryState. Other warnings are shown at once, and
     * the step state is recomputed after a delay.
     */
    override fun onWarnings(warnings: List<DocumentScannerStepWarning>) {
        if (
            warnings.contains(DocumentScannerStepWarning.RECOGNITION_MODELS_NOT_DOWNLOADED) ||
            warnings.contains(DocumentScannerStepWarning.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE)
        ) {
            if (currentStep.isAutoDetectAvailable) {
                emitRetryState()
            }
        } else {
            presenter.setState(stateProvider.updateWarnings(currentStep, warnings))
            scheduleStatusUpdate()
        }
    }

    /**
     * The when is used as an expression, so it must cover every PermissionsAction subtype.
     */
    override fun onEvent(event: PermissionsAction) = when (event) {
        is Completed -> showDocumentPreview()
        is Initial -> startCapture()
        is Idle -> onCameraPermissionNeeded()
        is Loading -> onRetryClick()
        is Cancelled -> onSkipClick()
        is Cleared -> onNegativeClick()
        is Refresh -> onPositiveClick()
        is Retry -> takeSnapshot()
        is OnInfoPopupPrimaryButtonClicked -> startScanner(event.popupType)
        is OnInfoPopupSecondaryButtonClicked -> onScannerStatus(event.popupType)
        is OnPermissionsRequestResult -> handlePermissionResult(event.result)
        is OnMaskPositionKnown -> setMaskRect(event.position)
    }

    /**
     * Converts the Compose mask bounds into the integer Rect that the scanner reads as
     * documentDetectionArea.
     */
    private fun setMaskRect(maskRect: androidx.compose.ui.geometry.Rect) {
        documentDetectionRect = maskRect.toAndroidRect()
    }

    /**
     * Only the default popup starts the scanner; a primary click on any other popup type does
     * nothing.
     */
    private fun startScanner(popupType: PopupType) {
        if (popupType == PopupType.DefaultType) {
            analytics.track(Event.ScannerStarted)
            coroutineScope.launch {
                eventChannel.send(VisionScannerEvent.StartScanner)
            }
            stateProvider.clearShownAnimations()
            presenter.setState { stateProvider.getInitialState() }
        }
    }

    private fun showDocumentPreview() = presenter.setState(stateProvider.getShownReducer())
    /**
     * The Unit keeps this branch's type in line with moveToNextStep so the when stays a single
     * expression.
     */
    private fun onPositiveClick() = when (state) {
        is ScanningState.ResultState -> moveToNextStep()
        is ScanningState.ActiveState -> {
            analytics.track(
                Event.Error("There is no positive button in this state (${presenter.state::class.simpleName})")
            )
            Unit
        }
    }

    /**
     * Unlike the positive button, a negative click in an active state throws instead of only
     * logging.
     */
    private fun onNegativeClick() = when (state) {
        is ScanningState.ResultState -> resetCurrentStep()
        is ScanningState.ActiveState -> throw IllegalStateException("There is no negative button in this state (${presenter.state})")
    }

    private fun moveToNextStep() {
        analytics.track(Event.NextStep(currentStep))
        coroutineScope.launch {
            eventChannel.send(VisionScannerEvent.MoveToNextStep)
        }
    }

    private fun resetCurrentStep() {
        analytics.track(Event.ResetStep(currentStep))
        stateProvider.clearShownAnimations()
        coroutineScope.launch {
            eventChannel.send(VisionScannerEvent.ResetCurrentStep)
        }
    }

    /**
     * A granted camera permission leads to CancelAction, which also restarts the scan. Any other
     * outcome is passed to the error handler, whose callback tracks the denial and goes back.
     */
    private fun handlePermissionResult(permissionResult: Map<String, Boolean>) {
        val cameraPermission = permissionResult[Manifest.permission.CAMERA]
        if (cameraPermission == true) {
            analytics.track(Event.PermissionGranted)
            navigate(CancelAction)
        } else {
            // Treats every key of the result map as denied; an empty map throws
            // IllegalStateException.
            val deniedPermissions = permissionResult.takeUnless { it.isEmpty() }?.keys?.toList()
                ?: error("Developer error")
            analytics.track(Event.PermissionRequested)
            documentErrorHandler.handle(
                CaptureFailure.PermissionsFailure(deniedPermissions),
                "document_scanner"
            ) {
                analytics.track(Event.PermissionDenied)
                effectHandler.emit { BackAction }
            }
        }
    }

    /**
     * Turns on clear mode only in manual or scanning mode; any other state is set back unchanged.
     */
    private fun markCropping() =
        presenter.setState {
            val neutralState = when (val state = state) {
                is ScanningState.ActiveState.ManualMode -> state.copy(isClearMode = true)
                is ScanningState.ActiveState.ScanningMode -> state.copy(isClearMode = true)
                else -> state
            }

            neutralState
        }

    /**
     * CaptureStarted is tracked right away, while the default popup appears only after the
     * provider's delay. Without camera permission, only the clear mode is applied.
     */
    private fun startCapture() {
        analytics.track(Event.StartCapture)
        markCropping()
        if (permissionChecker.isValid) {
            coroutineScope.launch {
                delay(timeProvider.getDelayMillis())
                presenter.setState(
                    stateProvider.updatePopupType(PopupType.DefaultType)
                )
            }
            analytics.track(Event.CaptureStarted)
        }
    }

    private fun onCameraPermissionNeeded() {
        if (permissionChecker.isValid) {
            navigate(CancelAction)
        } else {
            effectHandler.emit { RequestPermissions(listOf(Manifest.permission.CAMERA)) }
        }
    }

    /**
     * A secondary click on the default popup ends the flow as done; other popup types are ignored.
     */
    private fun onScannerStatus(popupType: PopupType) {
        if (popupType == PopupType.DefaultType) {
            analytics.track(Event.PopupDismissed)
            completeScan()
        }
    }

    private fun onSkipClick() {
        analytics.track(Event.SkipStep(currentStep))
        completeScan()
    }

    private fun onRetryClick() {
        restartScan()
    }

    /**
     * Blocks further snapshots and leaves clear mode before the scanner is asked for a snapshot.
     */
    private fun takeSnapshot() {
        snapshotAllowed = false
        presenter.setState(stateProvider.withClearMode(false))
        coroutineScope.launch {
            eventChannel.send(VisionScannerEvent.TakeSnapshot)
        }
    }

    /**
     * Resets the step and count but not scanning or snapshotAllowed, so snapShotAllowed reflects
     * their current values. The popup and clear mode are not passed, so they come from
     * computeState's defaults.
     */
    private fun restartScan() {
        cancelPendingJob()
        stateProvider.clearShownAnimations()
        autoStartPending = true
        currentStep = stateProvider.createInitialStep()
        stepCount = null
        presenter.setState(
            stateProvider.computeState(
                currentStep,
                stepCount,
                snapShotAllowed = snapshotAllowed && scanning
            )
        )
    }

    private fun restartFromCancel() = restartScan()

    /**
     * Debounces refreshes: warnings at 0 ms and 300 ms cancel the first job, leaving one refresh
     * at about 800 ms.
     */
    private fun scheduleStatusUpdate() {
        pendingJob?.cancel()
        pendingJob = coroutineScope.launch {
            delay(500)
            presenter.setState(
                stateProvider.computeState(
                    currentStep, stepCount,
                    popupType = state.popup, snapShotAllowed = snapshotAllowed && scanning,
                    isClearMode = state.isClearMode
                )
            )
        }
    }

    /**
     * Storing the copy in currentStep keeps later step-state computations in manual mode as well.
     */
    private fun emitRetryState() {
        currentStep = currentStep.copy(isAutoDetectAvailable = false)
        presenter.setState(
            stateProvider.computeState(
                currentStep, stepCount,
                popupType = state.popup, snapShotAllowed = snapshotAllowed && scanning,
                isClearMode = state.isClearMode
            )
        )
    }

    /**
     * Clearing autoStartPending stops onFail from reporting further scanner errors on top of this
     * one.
     */
    private fun showValidationError(validationError: DocumentValidationError) {
        scanning = false
        autoStartPending = false
        effectHandler.emit { DismissAction }
        documentErrorHandler.handle(
            CaptureFailure.PostProcessingFailure(validationError),
            "document_scanner"
        )
    }

    private fun completeScan() {
        autoStartPending = false
        navigate(DoneAction)
    }

    /**
     * Shows progress for 500 ms, then the confirm state with the cropped image. This coroutine is
     * not stored in pendingJob, so cancelPendingJob does not stop it.
     */
    private suspend fun processImage(image: Bitmap) {
        presenter.setState(
            stateProvider.computeState(
                currentStep,
                stepCount,
                isProgress = true
            )
        )

        delay(500)
        presenter.setState { stateProvider.createConfirmState(image) }
        analytics.track(Event.ImageCaptured(currentStep))
    }

    private fun cancelPendingJob() {
        pendingJob?.cancel()
    }

    /**
     * Each navigation is followed by a full restart, so the controller is back at an initial step
     * afterwards.
     */
    private fun navigate(navEffect: FlowAction) {
        onNavigationRequested.onNavigate(navEffect)
        restartFromCancel()
    }

    /**
     * Declared as Nothing and throws for every error it is given.
     */
    fun failStep(error: DocumentScannerStepError): Nothing = throw RuntimeException(
        "FL developer error. Should not happen!"
    )

    private class ValidationErrorHelper {
        fun findFirstValidationError(validationErrors: Set<DocumentValidationError>): DocumentValidationError? {
            return validationErrors.findFirstUnignoredError()
        }

        // Returns the first error, in the set's iteration order, that is not listed in
        // ignoredValidationErrors.
        private fun Set<DocumentValidationError>.findFirstUnignoredError(): DocumentValidationError? {
            return filterNot { ignoredValidationErrors.contains(it) }.firstOrNull()
        }
    }
}
