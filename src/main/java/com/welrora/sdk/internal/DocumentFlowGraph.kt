/*
 * Builds the nested navigation graph for the document and NFC flow and maps each step's route
 * string to a private composable wrapper. Each wrapper asks the subcomponent's ViewModelStoreOwner
 * for a StorageViewModel. It then calls getOrCreate with a class-name key and a lambda that
 * returns one subcomponent dependency. The result's view state, effects and event callback go to a
 * screen composable. Wrappers that take onNavigationRequested pass it through, so the screen can
 * raise a Marker to the caller. Only TypeScannerStep reads from a separate child subcomponent,
 * which is built lazily.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import com.welrora.sdk.internal.Step.NfcStep as DocumentFlow
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * Registers the document flow as a nested graph. Every screen shares the given subcomponent except
 * the TypeScannerStep destination, which gets its own child.
 */
internal fun NavGraphBuilder.documentFlowGraph(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: ScreenSubcomponent,
) {
    // The nested route is the NfcStep class name, so navigating to that name enters the flow
    // at NfcEmptyStep, which shows the intro screen.
    navigation(startDestination = DocumentFlow.NfcEmptyStep.describe(), route = DocumentFlow::class.java.name) {
        // Lazy so the child subcomponent is built only when TypeScannerStep is first composed.
        // Later compositions of that destination reuse the same instance for as long as this graph
        // builder's result lives.
        val documentSubcomponent = lazy { subcomponent.childBuilder.build() }

        // Route strings come from describe(). Object steps are used as they are, while class steps
        // are constructed with their default arguments only to produce the route. A navigator must
        // emit that same string for a destination to match.
        composable(DocumentFlow.NfcIdleStep.describe()) { documentCountryScreen(subcomponent) }
        composable(DocumentFlow.NfcDetailsStep().describe()) { documentDetailsScreen(onNavigationRequested, subcomponent) }
        composable(DocumentFlow.NfcEmptyStep.describe()) { documentIntroScreen(subcomponent) }
        composable(DocumentFlow.NationalityStep().describe()) { documentNationalityScreen(subcomponent) }
        composable(DocumentFlow.NfcIntroductionStep().describe()) { nfcIntroScreen(onNavigationRequested, subcomponent) }
        composable(DocumentFlow.NfcScannerStep().describe()) { nfcScannerScreen(onNavigationRequested, subcomponent) }
        composable(DocumentFlow.NfcSummaryStep().describe()) { nfcSummaryScreen(onNavigationRequested, subcomponent) }
        composable(DocumentFlow.NfcDoneStep.describe()) { personalDetailsScreen(onNavigationRequested, subcomponent) }
        composable(DocumentFlow.TypeDetailsStep().describe()) { documentTypeScreen(subcomponent) }
        composable(DocumentFlow.NfcLoadingStep.describe()) { documentVersionScreen(onNavigationRequested, subcomponent) }
        // Reading value here builds the child subcomponent, but only on the first composition of
        // this destination.
        composable(DocumentFlow.TypeScannerStep().describe()) { DocumentScannerDestination(documentSubcomponent.value) }
    }
}

/**
 * Every wrapper below calls ViewModelProvider.get with the same class and owner, so all of them
 * reach one StorageViewModel instance held by the subcomponent's store. They differ in the
 * getOrCreate key and in the dependency lambda.
 */
@Composable
private fun documentCountryScreen(subcomponent: ScreenSubcomponent) {
    // View models are retained in the subcomponent's store, keyed by their class name
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(DocumentCountryEventHandler::class.java.name) { subcomponent.preferences }

    DocumentCountryScreen(
        presenter.getPresenter().collectViewState(),
        presenter.getEffectHandler().effects,
        presenter::onEvent,
    )
}

@Composable
private fun documentIntroScreen(subcomponent: ScreenSubcomponent) {
    val vm = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(DocumentDetailsEventHandler::class.java.name) { subcomponent.navigator }
    // This screen gets no effect stream and no navigation callback, so it can only send events
    // back through vm.
    DocumentIntroScreen(vm.presenter.collectViewState(), vm::onEvent)
}

@Composable
private fun documentNationalityScreen(subcomponent: ScreenSubcomponent) {
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(PersonalDetailsNationalityScreen::class.java.name) { subcomponent.sessionStore }

    DocumentNationalityScreen(
        presenter.presenter.collectViewState(),
        presenter.effectHandler.effects,
        presenter::onEvent,
    )
}

@Composable
private fun nfcScannerScreen(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: ScreenSubcomponent,
) {
    // Screens built from viewStateValue2 forward events through setEvent, while the others use
    // onEvent.
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(NfcScannerViewModel::class.java.name) { subcomponent.userManager }

    // The presenter is passed whole, alongside its config, extraConfig and effectFlow, so the
    // screen can reach members beyond these named arguments.
    NfcScannerScreen(
        presenter.viewStateValue2(),
        presenter.config,
        presenter.extraConfig,
        presenter,
        presenter.effectFlow,
        presenter::setEvent,
        onNavigationRequested,
    )
}

@Composable
private fun documentTypeScreen(subcomponent: ScreenSubcomponent) {
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(DocumentTypeSelectionHandler::class.java.name) { subcomponent.cameraController }

    // Like the intro screen, this one receives only view state and an event sink, with no effects
    // and no navigation callback.
    showDocumentTypeScreen(
        presenter.getPresenter().collectViewState(),
        presenter::onEvent,
    )
}

@Composable
private fun nfcSummaryScreen(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: ScreenSubcomponent,
) {
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(NfcSummaryViewModel::class.java.name) { subcomponent.fileUploader }

    // collectAsState reads viewState's current value and recomposes this wrapper whenever a new
    // state is emitted. The .value call unwraps the State for the screen.
    NfcSummaryScreen(
        presenter.viewState.collectAsState().value,
        presenter.effects,
        presenter::setEvent,
        onNavigationRequested,
    )
}

@Composable
private fun personalDetailsScreen(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: ScreenSubcomponent,
) {
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(PersonalDetailsPresenter::class.java.name) { subcomponent.resourceProvider }

    // This wrapper is served by the NfcDoneStep route, and its state is collected the same way as
    // in nfcSummaryScreen.
    PersonalDetailsScreen(
        presenter.viewState.collectAsState().value,
        presenter.effects,
        presenter::setEvent,
        onNavigationRequested,
    )
}

@Composable
private fun nfcIntroScreen(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: ScreenSubcomponent,
) {
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(Action::class.java.name) { subcomponent.localizer }

    // Events go through setEvent, as in the other wrappers that take onNavigationRequested. The
    // exceptions are documentVersionScreen and documentDetailsScreen, which use onEvent.
    NfcIntroScreen(
        presenter.viewStateValue(),
        presenter.effects,
        presenter::setEvent,
        onNavigationRequested,
    )
}

@Composable
private fun documentVersionScreen(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: ScreenSubcomponent,
) {
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(DateOfBirthPresenter::class.java.name) { subcomponent.permissionChecker }

    // This wrapper is reached through the NfcLoadingStep route, and its screen receives both the
    // effect stream and the navigation callback.
    DocumentVersionScreen(
        presenter.presenter.collectViewState(),
        presenter.effectHandler.effects,
        presenter::onEvent,
        onNavigationRequested,
    )
}

@Composable
private fun documentDetailsScreen(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: ScreenSubcomponent,
) {
    val presenter = ViewModelProvider(subcomponent.viewModelStoreOwner).get(StorageViewModel::class.java)
        .getOrCreate(DocumentDatePresenterLogic::class.java.name) { subcomponent.networkClient }

    // This wrapper is reached through the NfcDetailsStep route, and the lambda above supplies the
    // subcomponent's networkClient as this entry's dependency.
    DocumentDetailsScreen(
        presenter.presenter.collectViewState(),
        presenter.effectHandler.effects,
        presenter::onEvent,
        onNavigationRequested,
    )
}
