package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder

import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation

fun NavGraphBuilder.contactsFlowGraph(subcomponent: ViewModelSubcomponent2) {
    // The nested graph's route is the ContactsFlow class name, and its start destination is the
    // only step's route.
    navigation(
        startDestination = NavigationDestination.ContactsFlow.FrameEmptyStep.describe(),
        route = NavigationDestination.ContactsFlow::class.java.name,
    ) {
        composable(
            route = NavigationDestination.ContactsFlow.FrameEmptyStep.describe(),
        ) {
            ContactsDetailsScreen(
                subcomponent = subcomponent
            )
        }
    }
}

@Composable
private fun ContactsDetailsScreen(
    subcomponent: ViewModelSubcomponent2
) {
    // StorageViewModel from the subcomponent's store owner supplies the contact view model, keyed
    // by its class name.
    val viewModel = ViewModelProvider(subcomponent.getViewModelStoreOwner())
        .get(StorageViewModel::class.java)
        .getOrCreate(
            "${ContactDetailsViewModel::class.java.name}",
            { subcomponent.stepHandler }
        )

    ContactsDetailsScreen(
        formState = viewModel.viewStateValue,
        effectFlow = viewModel.effectFlow,
        setEvent = viewModel::setEvent
    )
}
