/*
 * Registers a nested navigation graph for the contacts flow whose only destination shows the
 * contact details screen, wiring that screen's state, effects and events to a view model obtained
 * through the subcomponent.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder

import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

internal fun NavGraphBuilder.contactsFlowGraph(subcomponent: ContactDetailsSubcomponent) {
    navigation(
        startDestination = Step.FrameStep.FrameEmptyStep.describe(),
        route = Step.FrameStep::class.java.name,
    ) {
        composable(
            route = Step.FrameStep.FrameEmptyStep.describe(),
        ) {
            ContactsDetailsScreen(
                subcomponent = subcomponent
            )
        }
    }
}

@Composable
private fun ContactsDetailsScreen(
    subcomponent: ContactDetailsSubcomponent
) {
    // The provider uses the subcomponent's store owner, so every recomposition reuses that owner's
    // StorageViewModel; the entry is keyed by ContactDetailsViewModel's class name.
    val viewModel = ViewModelProvider(subcomponent.viewModelStoreOwner)
        .get(StorageViewModel::class.java)
        .getOrCreate(
            "${ContactDetailsViewModel::class.java.name}",
            { subcomponent.stepHandler }
        )

    ContactsDetailsScreen(
        state = viewModel.viewState.collectAsState().value,
        effects = viewModel.effects,
        onEventSent = viewModel::setEvent
    )
}
