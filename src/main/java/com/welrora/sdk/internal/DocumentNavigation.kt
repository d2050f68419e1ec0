/*
 * Wires the document scanner into Compose navigation. standaloneDocumentGraph registers a nested
 * graph whose start route comes from the navigator's current state, and that graph has a single
 * scanner destination. The destination looks up the scan controller in a StorageViewModel and
 * passes the controller's state, effects and event handler into the scanner screen.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * Adds the standalone document graph; its start destination comes from the subcomponent's navigator.
 */
@ExperimentalAnimationApi
internal fun NavGraphBuilder.standaloneDocumentGraph(subcomponent: DocumentSubcomponent2) {
    navigation(
        startDestination = subcomponent.documentNavigator.state.describe(),
        route = Step.HelperStep::class.java.name
    ) {
        composable(route = Step.HelperStep.HelperScannerStep().describe()) {
            DocumentScannerDestination(subcomponent)
        }
    }
}

@Composable
internal fun DocumentScannerDestination(subcomponent: DocumentSubcomponent2) {
    val owner = subcomponent.viewModelStoreOwner
    // ViewModelProvider returns the same StorageViewModel for the same owner, and the controller
    // is always looked up under one fixed key, its class name.
    val viewModel: DocumentScanController = ViewModelProvider(owner)
        .get(StorageViewModel::class.java)
        .getOrCreate("${DocumentScanController::class.java.name}") { subcomponent.flowViewModel }

    DocumentScannerScreen(
        dataSource = viewModel,
        callback = viewModel,
        events = viewModel.eventFlow,
        documentType = viewModel.documentType,
        state = viewModel.presenter.collectViewState(),
        screenActions = viewModel.effectHandler.effects,
        onEventSent = viewModel::onEvent
    )
}
