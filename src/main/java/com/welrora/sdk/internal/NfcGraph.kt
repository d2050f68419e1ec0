/*
 * Registers a nested navigation graph whose one destination is the object scanner screen, and
 * connects that screen to its view model. The graph's start destination comes from the
 * subcomponent's current state, and the screen receives onNavigationRequested directly.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

internal fun NavGraphBuilder.nfcGraph(
    onNavigationRequested: (navigationCommand: Marker) -> Unit,
    subcomponent: ViewModelSubcomponent3
) {
    // The graph route is the Java class name of Step.ObjectStep, while destination routes come
    // from describe().
    navigation(
        startDestination = subcomponent.stateComponent().state.describe(),
        route = Step.ObjectStep::class.java.name,
    ) {
        composable(
            route = Step.ObjectStep.ObjectScannerStep().describe(),
        ) {
            NfcScannerDestination(
                onNavigationRequested,
                subcomponent
            )
        }
    }
}

@Composable
private fun NfcScannerDestination(
    onNavigationRequested: (navigationCommand: Marker) -> Unit,
    subcomponent: ViewModelSubcomponent3
) {
    // The view model is fetched through a StorageViewModel scoped to the subcomponent's store
    // owner. It is keyed by NfcScannerViewModel's class name, with uiComponent() as the factory.
    val viewModel: NfcScannerViewModel =
        ViewModelProvider(subcomponent.viewModelStoreOwner())
            .get(StorageViewModel::class.java)
            .getOrCreate(NfcScannerViewModel::class.java.name) { subcomponent.uiComponent() }
    NfcScannerScreen(
        state = viewModel.viewStateValue2(),
        config = viewModel.config,
        extraConfig = viewModel.extraConfig,
        callback = viewModel,
        events = viewModel.effectFlow,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = onNavigationRequested,
    )
}
