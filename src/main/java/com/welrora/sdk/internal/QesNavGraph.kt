/*
 * Builds a nested Compose navigation graph for the flow and the destination composables it shows,
 * one per step route. Each destination takes a StorageViewModel from the subcomponent's
 * viewModelStoreOwner and gets its step object from it with getOrCreate, keyed by a class name,
 * with a subcomponent member supplied as the source. The destination then passes that object's
 * view state, effects and event handler to a screen. Screens report navigation through
 * onNavigationRequested, so this code holds no NavController and moves between routes only through
 * that callback. Entering the graph opens the PolicyEmptyStep route first, which shows the loading
 * destination.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * Extension on NavGraphBuilder, so it must run inside a navigation builder such as a NavHost's;
 * the same subcomponent and callback are shared by every destination it registers.
 */
@Suppress("ReplaceGetOrSet")
internal fun NavGraphBuilder.qesFlowGraph(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    // The nested graph's route is the PolicyStep class's fully qualified Java name, so navigating
    // to that name opens startDestination; the start route must match one registered below, and
    // here it matches the PolicyEmptyStep entry.
    navigation(
        startDestination = Step.PolicyStep.PolicyEmptyStep.describe(),
        route = Step.PolicyStep::class.java.name
    ) {
        // Every route here is a step's describe() result, so a step's route and its registration
        // must change together or navigation to it will find no destination.
        composable(
            route = Step.PolicyStep.PolicyEmptyStep.describe(),
        ) {
            QesLoadingDestination(
                onNavigationRequested = onNavigationRequested,
                subcomponent = subcomponent,
            )
        }

        composable(
            route = Step.PolicyStep.PolicyIdleStep.describe(),
        ) {
            QesIntroDestination(
                onNavigationRequested = onNavigationRequested,
                subcomponent = subcomponent
            )
        }

        composable(
            route = Step.PolicyStep.PolicyOneStep.describe(),
        ) {
            QesLocationScannerDestination(
                onNavigationRequested = onNavigationRequested,
                subcomponent = subcomponent,
            )
        }

        // This destination and the selfie scanner below are not given onNavigationRequested, so
        // moving on from them does not pass through that callback here.
        composable(
            route = Step.PolicyStep.PolicyTwoStep.describe(),
        ) {
            SelfieIntroductionDestination(
                subcomponent = subcomponent,
            )
        }

        // SelfieScannerStep and AgreementsStep are built as new instances only to read their
        // route, once when the graph is built.
        composable(
            route = Step.PolicyStep.SelfieScannerStep().describe(),
        ) {
            QesSelfieScannerDestination(
                subcomponent = subcomponent
            )
        }

        composable(
            route = Step.PolicyStep.AgreementsStep().describe(),
        ) {
            QesAgreementsDestination(
                onNavigationRequested = onNavigationRequested,
                subcomponent = subcomponent,
            )
        }

        composable(
            route = Step.PolicyStep.PolicyThreeStep.describe(),
        ) {
            QesPdfRendererDestination(
                onNavigationRequested = onNavigationRequested,
                subcomponent = subcomponent,
            )
        }

        composable(
            route = Step.PolicyStep.PolicyFourStep.describe(),
        ) {
            QesSignDestination(
                onNavigationRequested = onNavigationRequested,
                subcomponent = subcomponent,
            )
        }

        composable(
            route = Step.PolicyStep.PolicyFiveStep.describe(),
        ) {
            // Last destination registered in the nested graph.
            QesUploadSummaryDestination(
                onNavigationRequested = onNavigationRequested,
                subcomponent = subcomponent,
            )
        }
    }
}


@Composable
private fun QesAgreementsDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    // with(subcomponent) brings viewModelStoreOwner and the source members such as scanFlow into
    // scope for the lookup below.
    with(subcomponent) {
        // ViewModelProvider returns the same StorageViewModel for the same owner and class, so
        // every destination here reads from one store, each under its own class-name key; the
        // lambda names scanFlow as the source passed to getOrCreate.
        val agreementsStep: ScanFlow = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(ScanFlow::class.java.name) { scanFlow }
        // collectAsState subscribes during composition and .value reads the current state, so the
        // screen recomposes each time viewState emits.
        val state = agreementsStep.viewState.collectAsState().value
        val coroutineScope = agreementsStep.effects
        val dispatch = agreementsStep::setEvent

        QesAgreementsScreen(
            state,
            coroutineScope,
            dispatch,
            onNavigationRequested
        )
    }
}

@Composable
private fun QesSelfieScannerDestination(subcomponent: QesSubcomponent) {
    with(subcomponent) {
        // Keyed by SelfieScannerBridge's class name, with qesRepository as the source.
        val scannerBridge: SelfieScannerBridge = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java).getOrCreate(
                SelfieScannerBridge::class.java.name
            ) { qesRepository }
        // The bridge is the scanner's callback, so a captured selfie is uploaded first. Its
        // delegate supplies the data, the effects, the view state and the background.
        SelfieScanner(
            scannerBridge.delegate, scannerBridge, scannerBridge.delegate.effects,
            scannerBridge.delegate.viewState.collectViewState(), scannerBridge.delegate.style.backgroundColor,
            scannerBridge.delegate::handleEvents
        )
    }
}

@Composable
private fun SelfieIntroductionDestination(subcomponent: QesSubcomponent) {
    with(subcomponent) {
        // Keyed by ScreenEventHandler's class name, with navigationRouter as the source.
        val introductionHandler: ScreenEventHandler = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java).getOrCreate(
                ScreenEventHandler::class.java.name
            ) { navigationRouter }
        // State here is read from the handler's presenter rather than the handler itself, while
        // events go to the handler's onEvent.
        SelfieIntroScreen(
            state = introductionHandler.presenter.collectViewState(),
            onEventSent = introductionHandler::onEvent
        )
    }
}

@Composable
private fun QesIntroDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // Keyed by SignIntroPresenter's class name, with qesDialogs as the source.
        val qesSignIntroStep: SignIntroPresenter = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java).getOrCreate(
                SignIntroPresenter::class.java.name
            ) { qesDialogs }
        val state = qesSignIntroStep.viewState.collectAsState().value
        val coroutineScope = qesSignIntroStep.effects
        val dispatch = qesSignIntroStep::setEvent

        QesIntroScreen(
            state,
            coroutineScope,
            dispatch,
            onNavigationRequested
        )
    }
}

@Composable
private fun QesLoadingDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // Keyed by QesLoadingViewModel's class name, with scanViewModel as the source; as the
        // start destination, this is the first destination composed when the graph is entered.
        val qesSignPresenter: QesLoadingViewModel =
            ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
                .getOrCreate(QesLoadingViewModel::class.java.name) { scanViewModel }
        val state = qesSignPresenter.viewState.collectAsState().value
        val coroutineScope = qesSignPresenter.effects
        val dispatch = qesSignPresenter::setEvent

        QesLoadingScreen(
            state,
            coroutineScope,
            dispatch,
            onNavigationRequested
        )
    }
}

@Composable
private fun QesLocationScannerDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // The key is DocumentScope's class name, and the object comes from scanScope.
        val documentCaptureStep: DocumentScope = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(DocumentScope::class.java.name) { scanScope }
        // State comes from viewStateValue() instead of viewState.collectAsState().value, unlike
        // the agreements, intro, loading, PDF and sign destinations.
        val state = documentCaptureStep.viewStateValue()
        val coroutineScope = documentCaptureStep.effects
        val dispatch = documentCaptureStep::setEvent

        LocationScannerScreen(
            state,
            coroutineScope,
            dispatch,
            onNavigationRequested
        )
    }
}

@Composable
private fun QesPdfRendererDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // The key is SelfieIntroPresenter's class name, and the object comes from permissionGate.
        val qesPdfRendererStep: SelfieIntroPresenter = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(SelfieIntroPresenter::class.java.name) { permissionGate }
        // Same state, effects and setEvent wiring as the other step objects, with the object typed
        // as SelfieIntroPresenter.
        val state = qesPdfRendererStep.viewState.collectAsState().value
        val coroutineScope = qesPdfRendererStep.effects
        val dispatch = qesPdfRendererStep::setEvent

        QesPdfRendererScreen(
            state,
            coroutineScope,
            dispatch,
            onNavigationRequested
        )
    }
}

@Composable
private fun QesSignDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // Keyed by QesSignPresenter's class name, with qesAnalytics as the source.
        val qesSignPresenter: QesSignPresenter = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(QesSignPresenter::class.java.name) { qesAnalytics }
        val state = qesSignPresenter.viewState.collectAsState().value
        // This presenter exposes effect and onEvent, not the effects and setEvent names that the
        // other step objects use.
        val coroutineScope = qesSignPresenter.effect
        val dispatch = qesSignPresenter::onEvent

        SignScreen(
            state,
            coroutineScope,
            dispatch,
            onNavigationRequested
        )
    }
}

@Composable
private fun QesUploadSummaryDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // Keyed by SummaryStepViewModel's class name, with effectHandler as the source.
        val summaryStep: SummaryStepViewModel = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(SummaryStepViewModel::class.java.name) { effectHandler }
        // Like the location scanner, state is read through viewStateValue() rather than
        // collectAsState().
        val state = summaryStep.viewStateValue()
        val coroutineScope = summaryStep.effects
        val dispatch = summaryStep::setEvent

        UploadSummaryScreen(
            state,
            coroutineScope,
            dispatch,
            onNavigationRequested
        )
    }
}
