/*
 * Adds a nested navigation graph, routed by the MiscStep class name, whose only destination is the
 * location introduction screen. That destination takes a scope from a StorageViewModel held in the
 * address subcomponent's store and feeds the scope's state, effects and event handler into
 * LocationScannerScreen.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

@ExperimentalAnimationApi
internal fun NavGraphBuilder.locationFlowGraph(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: AddressSubcomponent
) {
    navigation(
        startDestination = Step.MiscStep.MiscEmptyStep.describe(),
        route = Step.MiscStep::class.java.name
    ) {
        // Uses the same describe() string as startDestination, so entering the nested graph lands
        // on this screen.
        composable(Step.MiscStep.MiscEmptyStep.describe()) {
            LocationIntroductionDestination(onNavigationRequested, subcomponent)
        }
    }
}

@Composable
private fun LocationIntroductionDestination(
    onNavigationRequested: (Marker) -> Unit,
    subcomponent: AddressSubcomponent
) {
    // The screen's view model is kept in the subcomponent's store, keyed by its class name
    val scope = ViewModelProvider(subcomponent.viewModelStoreOwner())
        .get(StorageViewModel::class.java)
        .getOrCreate(
            key = DocumentScope::class.java.name,
            create = { subcomponent.addressDetails() }
        )
    // Navigation requests bypass the scope and go straight to the caller's lambda.
    LocationScannerScreen(
        state = scope.viewStateValue(),
        events = scope.effects,
        onEventSent = scope::setEvent,
        onNavigationRequested = onNavigationRequested,
    )
}
