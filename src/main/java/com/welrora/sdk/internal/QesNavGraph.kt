package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * Keeps the explicit ViewModelProvider.get calls below instead of the indexing operator that the
 * lint check suggests.
 */
@Suppress("ReplaceGetOrSet")
internal fun NavGraphBuilder.qesFlowGraph(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    // Navigating to the QesFlow class-name route always opens PolicyEmptyStep first, so the
    // loading screen is the entry point of this nested graph.
    navigation(
        startDestination = Step.PolicyStep.PolicyEmptyStep.describe(),
        route = Step.PolicyStep::class.java.name
    ) {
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

        // Neither selfie destination gets onNavigationRequested, so they cannot send navigation
        // commands through this callback.
        composable(
            route = Step.PolicyStep.PolicyTwoStep.describe(),
        ) {
            SelfieIntroductionDestination(
                subcomponent = subcomponent,
            )
        }

        // The route comes from a new instance, so describe() has to give the same string here as
        // for the instance used when navigating to this screen.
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
    with(subcomponent) {
        // ViewModelProvider returns the same StorageViewModel for as long as viewModelStoreOwner
        // lives. The entry is then looked up by ScanFlow's class name, so another destination
        // using that same key would get this object instead of its own.
        val agreementsStep: ScanFlow = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(ScanFlow::class.java.name) { scanFlow }
        // Screens that use this pattern get the current view state plus a separate effect flow for
        // one-off effects. They send user events back through setEvent.
        val state = agreementsStep.viewStateValue2
        val coroutineScope = agreementsStep.effectFlow
        val dispatch = agreementsStep::setEvent

        AgreementsScreen(
            screenState = state,
            effectFlow = coroutineScope,
            onEventSent = dispatch,
            onNavigationRequested = onNavigationRequested
        )
    }
}

@Composable
private fun QesSelfieScannerDestination(subcomponent: QesSubcomponent) {
    with(subcomponent) {
        // The lookup is keyed by SelfieScannerBridge's class name, so the same bridge is reused
        // while viewModelStoreOwner lives.
        val scannerBridge: SelfieScannerBridge = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java).getOrCreate(
                SelfieScannerBridge::class.java.name
            ) { selfieScannerBridgeProvider }
        // One bridge object serves as both the selfie scanner and the barcode analyser. Its
        // delegate supplies the capture executor, the view state and the analytics reference.
        SelfieScannerContent(
            selfieScanner = scannerBridge, barcodeAnalysis = scannerBridge, captureExecutor = scannerBridge.delegate.captureExecutor,
            viewState = scannerBridge.delegate.viewState.collectViewState(), analyticsRef = scannerBridge.delegate.analytics.reference,
            onEventSent = scannerBridge::handleEvents
        )
    }
}

@Composable
private fun SelfieIntroductionDestination(subcomponent: QesSubcomponent) {
    with(subcomponent) {
        // ScreenEventHandler is stored under its own class name. Its presenter's state is
        // collected so the intro screen recomposes when that state changes.
        val introductionHandler: ScreenEventHandler = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java).getOrCreate(
                ScreenEventHandler::class.java.name
            ) { screenEventHandlerProvider }
        SelfieIntroScreen(
            viewState = introductionHandler.presenter.collectViewState(),
            onEventSent = introductionHandler::handleEvents
        )
    }
}

@Composable
private fun QesIntroDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        val qesSignIntroStep: SignIntroPresenter = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java).getOrCreate(
                SignIntroPresenter::class.java.name
            ) { signIntroPresenterFactory }
        val state = qesSignIntroStep.viewStateValue2
        val coroutineScope = qesSignIntroStep.effectFlow
        val dispatch = qesSignIntroStep::setEvent

        QesIntroScreen(
            screenState = state,
            effectFlow = coroutineScope,
            onEventSent = dispatch,
            onNavigationRequested = onNavigationRequested,
        )
    }
}

@Composable
private fun QesLoadingDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // The key is QesLoadingViewModel's class name, even though the object comes from
        // scanViewModel.
        val qesSignPresenter: QesLoadingViewModel =
            ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
                .getOrCreate(QesLoadingViewModel::class.java.name) { scanViewModel }
        val state = qesSignPresenter.viewStateValue2
        val coroutineScope = qesSignPresenter.effectFlow
        val dispatch = qesSignPresenter::setEvent

        LoadingScreen(
            screenState = state,
            effectFlow = coroutineScope,
            onEventSent = dispatch,
            onNavigationRequested = onNavigationRequested
        )
    }
}

@Composable
private fun QesLocationScannerDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // The key is DocumentScope's class name, and the object comes from navigationRouter.
        val documentCaptureStep: DocumentScope = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(DocumentScope::class.java.name) { navigationRouter }
        val state = documentCaptureStep.viewStateValue2
        val coroutineScope = documentCaptureStep.effectFlow
        val dispatch = documentCaptureStep::setEvent

        LocationScannerScreen(
            screenState = state,
            effectFlow = coroutineScope,
            onEventSent = dispatch,
            onNavigationRequested = onNavigationRequested
        )
    }
}

@Composable
private fun QesPdfRendererDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // The key is SelfieIntroPresenter's class name, and the object comes from imageStore.
        val qesPdfRendererStep: SelfieIntroPresenter = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(SelfieIntroPresenter::class.java.name) { imageStore }
        val state = qesPdfRendererStep.viewStateValue2
        val coroutineScope = qesPdfRendererStep.effectFlow
        val dispatch = qesPdfRendererStep::setEvent

        pdfRendererScreen(
            screenState = state,
            effectFlow = coroutineScope,
            onEventSent = dispatch,
            onNavigationRequested = onNavigationRequested
        )
    }
}

@Composable
private fun QesSignDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // The key is QesSignPresenter's class name, and the object comes from qesAnalytics.
        val qesSignPresenter: QesSignPresenter = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(QesSignPresenter::class.java.name) { qesAnalytics }
        val state = qesSignPresenter.viewStateValue2
        val coroutineScope = qesSignPresenter.effectFlow
        val dispatch = qesSignPresenter::setEvent

        SignScreen(
            screenState = state,
            effectFlow = coroutineScope,
            onEventSent = dispatch,
            onNavigationRequested = onNavigationRequested,
        )
    }
}

@Composable
private fun QesUploadSummaryDestination(
    onNavigationRequested: (command: Marker) -> Unit,
    subcomponent: QesSubcomponent
) {
    with(subcomponent) {
        // The key is SummaryStepViewModel's class name, and the object comes from effectHandler.
        val summaryStep: SummaryStepViewModel = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java)
            .getOrCreate(SummaryStepViewModel::class.java.name) { effectHandler }
        val state = summaryStep.viewStateValue2
        val coroutineScope = summaryStep.effectFlow
        val dispatch = summaryStep::setEvent

        UploadSummaryScreen(
            screenState = state,
            effectFlow = coroutineScope,
            onEventSent = dispatch,
            onNavigationRequested = onNavigationRequested
        )
    }
}
