/*
 * Registers the CCR flow as a nested navigation graph of three composable destinations, starting
 * at whichever step the flow result handler's current state describes. Each destination builds a
 * ViewModelProvider on the subcomponent's viewModelStoreOwner and gets a StorageViewModel. It asks
 * that ViewModel for its screen's state holder under a "Ccr"-prefixed class-name key, then hands
 * the holder to the screen. Only the location scanner receives the navigation callback.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * Navigation graph of the CCR flow: selfie intro, selfie scanner and location scanner.
 */
internal fun NavGraphBuilder.ccrFlowGraph(
    subcomponent: FlowSubcomponent2,
    onNavigationRequested: (Marker) -> Unit
) = with(subcomponent) {

    // Read once when the graph is built, so this route must equal one of the three describe()
    // routes below to be found.
    val startDestination = flowResultHandler.state.describe()

    // The nested graph's own route is the DocStep class name, separate from its children's
    // describe() routes.
    navigation(
        startDestination = startDestination,
        route = Step.DocStep::class.java.name
    ) {
        composable(Step.DocStep.DocEmptyStep.describe()) { CcrSelfieIntroDestination(this@with) }
        composable(Step.DocStep.DocSelfieScannerStep().describe()) { CcrSelfieScannerDestination(this@with) }
        // The only destination given onNavigationRequested.
        composable(Step.DocStep.DocLocationScannerStep().describe()) {
            CcrLocationScannerDestination(
                this@with,
                onNavigationRequested
            )
        }
    }
}

@Composable
internal fun CcrSelfieIntroDestination(subcomponent: FlowSubcomponent2) {
    val owner = subcomponent.viewModelStoreOwner
    val viewModel = ViewModelProvider(owner).get(StorageViewModel::class.java)
    val key = "Ccr${ScreenEventHandler::class.java.name}"
    // The lambda supplies the coordinator as the holder stored under this key.
    val screenEventHandler = viewModel.getOrCreate(key) { subcomponent.flowCoordinator }

    SelfieIntroScreen(screenEventHandler.presenter.collectViewState(), screenEventHandler::onEvent)
}

@Composable
internal fun CcrSelfieScannerDestination(subcomponent: FlowSubcomponent2) {
    val owner = subcomponent.viewModelStoreOwner
    val viewModel = ViewModelProvider(owner).get(StorageViewModel::class.java)
    val key = "Ccr${ComposerHandle::class.java.name}"
    val composerProvider = viewModel.getOrCreate(key) { subcomponent.flowNavigator }

    // The same provider fills both of the first two parameters.
    SelfieScanner(
        composerProvider,
        composerProvider,
        composerProvider.effects,
        composerProvider.viewState.collectViewState(),
        composerProvider.style.backgroundColor,
        composerProvider::handleEvents
    )
}

@Composable
internal fun CcrLocationScannerDestination(
    subcomponent: FlowSubcomponent2,
    onNavigationRequested: (Marker) -> Unit
) {
    val owner = subcomponent.viewModelStoreOwner
    val viewModel = ViewModelProvider(owner).get(StorageViewModel::class.java)
    val key = "Ccr${DocumentScope::class.java.name}"
    val presenter = viewModel.getOrCreate(key) { subcomponent.flowRepository }

    // State is read as a current value here rather than collected as the other screens do.
    LocationScannerScreen(
        state = presenter.viewStateValue(),
        events = presenter.effects,
        onEventSent = presenter::setEvent,
        onNavigationRequested = onNavigationRequested
    )
}
