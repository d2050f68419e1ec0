/*
 * Registers a nested navigation graph with two composable destinations. Each one fetches its state
 * holder from a StorageViewModel of the subcomponent's owner and passes that holder's state and
 * event callback to its screen.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * The KYC selfie step: its intro, then the selfie scanner. Each screen's handler is kept in the
 * store of the subcomponent's owner, keyed by its class name.
 */
internal fun NavGraphBuilder.selfieFlowGraph(subcomponent: SdkSubcomponent) {
    // The nested graph's route is the ScanStep class name, and entering it opens the intro
    // destination first.
    navigation(
        startDestination = Step.ScanStep.ScanIdleStep.describe(),
        route = Step.ScanStep::class.java.name,
    ) {
        composable(Step.ScanStep.ScanIdleStep.describe()) {
            val handler = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
                .getOrCreate(ScreenEventHandler::class.java.name) { subcomponent.screenEventHandler }
            SelfieIntroScreen(handler.presenter.collectViewState(), handler::onEvent)
        }
        composable(Step.ScanStep.ScannerStep().describe()) {
            val scanner = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
                .getOrCreate(ComposerHandle::class.java.name) { subcomponent.composerHandle }
            // The one scanner object is passed as both the data source and the callback.
            SelfieScanner(
                scanner,
                scanner,
                scanner.effects,
                scanner.viewState.collectViewState(),
                scanner.style.backgroundColor,
                scanner::handleEvents
            )
        }
    }
}
