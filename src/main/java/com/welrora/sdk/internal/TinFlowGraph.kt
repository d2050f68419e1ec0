package com.welrora.sdk.internal

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * The TIN step's screens: intro, details and the TIN document's scan, under the SpecStep route.
 */
internal fun NavGraphBuilder.tinFlowGraph(subcomponent: ViewModelSubcomponent) {
    navigation(
        startDestination = Step.SpecStep.SpecEmptyStep.describe(),
        route = Step.SpecStep::class.java.name,
    ) {
        composable(route = Step.SpecStep.SpecEmptyStep.describe()) {
            val handler = subcomponent.stored { subcomponent.getRepositoryEventHandler() }
            TinIntroScreen(state = handler.presenter.collectViewState(), onEventSent = handler::onEvent)
        }
        composable(route = Step.SpecStep.SpecDetailsStep().describe()) {
            val presenter = subcomponent.stored { subcomponent.getTinFlowPresenter() }
            TinDetailsScreen(
                state = presenter.presenter.collectViewState(),
                effects = presenter.effectHandler.effects,
                onEventSent = presenter::onEvent
            )
        }
        composable(route = Step.SpecStep.SpecScannerStep().describe()) {
            val controller = subcomponent.stored { subcomponent.getDocumentScanController() }
            DocumentScannerScreen(
                dataSource = controller,
                callback = controller,
                events = controller.eventFlow,
                documentType = controller.documentType,
                state = controller.presenter.collectViewState(),
                screenActions = controller.effectHandler.effects,
                onEventSent = controller::onEvent
            )
        }
    }
}

/**
 * The step's object, kept in the StorageViewModel of the subcomponent's store owner under its class
 * name with a "Tin" prefix, so it outlives recomposition and stays apart from the document step's
 * scan controller in the same store.
 */
private inline fun <reified T> ViewModelSubcomponent.stored(noinline create: () -> T): T =
    ViewModelProvider(getViewModelStoreOwner()).get(StorageViewModel::class.java).getOrCreate("Tin${T::class.java.name}", create)
