package com.welrora.sdk.internal

import android.graphics.Rect
import androidx.compose.ui.graphics.Color
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerDataSource
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import kotlinx.coroutines.CoroutineScope

/**
 * View model of the selfie scanner screen: the scanner's data source and callback. It turns what
 * the scanner reports into the screen's state and, once the scanner ends, into the flow's
 * navigation.
 */
internal class ComposerHandle(
    private val accountStore: AccountStore,
    private val contract: SelfieScannerContract,
    private val permissionChecker: Validatable2,
    private val errorHandler: ErrorHandler<VerificationError>,
    private val navigationListener: NavigationListener,
    private val analytics: HandlerHandle,
    val coroutineScope: CoroutineScope,
) : SelfieScannerDataSource,
    SelfieScannerCallback,
    UiStateStore<ScanScreenContent> by UiStateHolder(contract) {

    /**
     * What the screen does once: start the scanner again, or stop it.
     */
    sealed interface Effect : ViewEffect {
        object Restart : Effect
        object Stop : Effect
    }

    /**
     * What the user does on the screen.
     */
    sealed interface Event {
        object Close : Event
    }

    data class Style(val backgroundColor: Color)

    private val effectHandler = EffectHandler<Effect>(coroutineScope)

    val effects = effectHandler.effects

    val viewState: UiStateStore<ScanScreenContent> get() = this

    val style = Style(backgroundColor = Color.Black)

    /**
     * The scanner may only run while the camera permission is granted.
     */
    val canScan: Boolean get() = permissionChecker.isValid

    override val config: SelfieScannerConfig get() = accountStore.getSelfieScannerConfig()

    /**
     * Set by the screen to where its mask lies, in screen coordinates.
     */
    override var faceDetectionArea: Rect = Rect()

    override fun onWarnings(warnings: List<SelfieScannerWarning>) {
        analytics.trackWarnings(warnings)
        // No warnings left: the current state without its warning.
        setState { state -> warnings.firstOrNull()?.let(contract::withWarning) ?: with(contract) { state.withState() } }
    }

    override fun onStepUpdate(step: SelfieScannerStep) {
        setState {
            when (step) {
                SelfieScannerStep.SELFIE -> contract.defaultState
                SelfieScannerStep.TURN_HEAD_RIGHT -> contract.firstState
                SelfieScannerStep.TURN_HEAD_LEFT -> contract.secondState
            }
        }
    }

    override fun onSuccess(result: SelfieScannerResult) {
        accountStore.setSelfieScannerResult(result)
        setState { contract.resetState }
        navigationListener.onNavigate(NavigationEvents.NavigationAction.Success(result))
    }

    /**
     * The error's popup offers to scan again from the start or to leave the flow.
     */
    override fun onFail(error: SelfieScannerError) {
        analytics.trackFailure(error)
        val verificationError = if (error == SelfieScannerError.CAMERA_PERMISSION_NOT_GRANTED) {
            VerificationError.PermissionsError
        } else {
            VerificationError.Scanner(error)
        }
        errorHandler.handle(verificationError, SOURCE) {
            setState { contract.getInitialState() }
            effectHandler.emit { Effect.Restart }
        }
    }

    /**
     * The scan is over: the screen stops its scanner and camera until it is restarted.
     */
    fun stopInteraction() = effectHandler.emit { Effect.Stop }

    /**
     * The flow's navigation, where the scanner's end is told.
     */
    fun navigator(): NavigationListener = navigationListener

    /**
     * The screen's state.
     */
    fun presenter(): UiStateStore<ScanScreenContent> = viewState

    /**
     * Builds the screen's states.
     */
    fun stateFactory(): SelfieScannerContract = contract

    /**
     * What the screen reports of its scanner: its cancel leaves as Close does.
     */
    fun onEvent(event: ScannerEffect) {
        if (event == ScannerEffect.Cancelled) handleEvents(Event.Close)
    }

    fun handleEvents(event: Event) = when (event) {
        Event.Close -> navigationListener.onNavigate(NavigationEvents.NavigationAction.Cancel)
    }

    private companion object {
        const val SOURCE = "selfie_scanner"
    }
}
