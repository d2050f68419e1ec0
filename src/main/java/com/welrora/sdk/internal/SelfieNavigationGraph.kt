/*
 * Registers a nested graph, routed by the review step's class name, with one destination that
 * shows the selfie scanner. That destination gets a shared storage view model from the
 * subcomponent's owner. It then gets or creates the handle, using the navigator, and passes that
 * handle to the scanner as several arguments.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

internal fun NavGraphBuilder.standaloneSelfieGraph(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: SelfieNavigationComponent
) {
    // The start route is read from the view model's state when the graph is built, so it has to
    // equal the scanner's described route.
    navigation(
        startDestination = subcomponent.viewModel.state.describe(),
        route = Step.ReviewStep::class.java.name
    ) {
        composable(
            route = Step.ReviewStep.ReviewScannerStep().describe()
        ) {
            SelfieScannerDestination(subcomponent = subcomponent)
        }
    }
}

@Composable
internal fun SelfieScannerDestination(subcomponent: SelfieNavigationComponent) {
    // The view model is kept in a store scoped to the subcomponent's owner, keyed by its class name
    val viewModel: ComposerHandle = ViewModelProvider(subcomponent.viewModelStoreOwner)
        .get(StorageViewModel::class.java)
        .getOrCreate(ComposerHandle::class.java.name) { subcomponent.navigator }

    SelfieScanner(
        viewModel,
        viewModel,
        viewModel.effects,
        viewModel.viewState.collectViewState(),
        viewModel.style.backgroundColor,
        viewModel::handleEvents
    )
}
