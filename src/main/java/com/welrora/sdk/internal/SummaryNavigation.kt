package com.welrora.sdk.internal

/**
 * Where the summary screen of the signing flow leads: only out of the flow.
 */
internal sealed interface SummaryNavigation : ViewEffect {

    sealed interface NavigationAction : SummaryNavigation, OrcaScreenContract {
        object ExitNavigation : NavigationAction
    }
}
