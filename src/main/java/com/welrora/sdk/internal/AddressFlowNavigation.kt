/*
 * Registers a nested navigation graph for the address flow with two screens. Each destination
 * obtains a StorageViewModel from the subcomponent's ViewModelStoreOwner and asks it for its
 * screen holder, keyed by a class name. It then wires that holder's state, effects and event
 * callback into a Compose screen. The graph opens on the residency step rather than the details
 * step.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

@Composable
private fun AddressDetailsDestination(subcomponent: AddressFlowSubcomponent) {
    // The key is the fully qualified class name, so this holder and the residency one use distinct
    // keys in the same StorageViewModel.
    val componentKey = "${AddressDetailsViewModel::class.java.name}"

    val viewModelStoreOwner = subcomponent.viewModelStoreOwner

    // ViewModelProvider returns the same StorageViewModel for the same owner, so both destinations
    // share one store.
    val viewModel = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java).getOrCreate(
        key = componentKey,
        create = {
            subcomponent.addressDetailsViewModel
        }
    )

    AddressDetailsScreen(
        state = viewModel.viewState.collectAsState().value,
        events = viewModel.effects,
        onEventSent = viewModel::setEvent
    )
}

@Composable
private fun AddressResidencyDestination(subcomponent: AddressFlowSubcomponent) {
    val componentKey = "${AddressResidencyHandler::class.java.name}"

    val viewModelStoreOwner = subcomponent.viewModelStoreOwner

    val presenter = ViewModelProvider(viewModelStoreOwner).get(StorageViewModel::class.java).getOrCreate(
        key = componentKey,
        create = {
            subcomponent.addressResidencyHandler
        }
    )

    // Unlike the details screen, this state comes from the handler's own state holder.
    val state = presenter.presenter.collectViewState()

    AddressResidencyScreen(
        state = state,
        effectFlow = presenter.effectHandler.effects,
        onEvent = presenter::onEvent
    )
}

internal fun NavGraphBuilder.addressFlowGraph(subcomponent: AddressFlowSubcomponent) {
    navigation(
        startDestination = Step.AuxStep.AuxSecondStep.describe(),
        route = Step.AuxStep::class.java.name
    ) {
        composable(
            route = Step.AuxStep.AuxFirstStep.describe()
        ) {
            AddressDetailsDestination(subcomponent = subcomponent)
        }
        composable(
            route = Step.AuxStep.AuxSecondStep.describe()
        ) {
            AddressResidencyDestination(subcomponent = subcomponent)
        }
    }
}
