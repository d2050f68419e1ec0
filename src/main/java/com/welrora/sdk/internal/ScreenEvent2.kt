/*
 * Defines the closed set of screen events, each also usable as a view effect; FlowEvent members
 * are also navigation targets, so they fit wherever a NavigationTarget is expected.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Stable

@Stable
internal sealed interface ScreenEvent2 : EventBase, ViewEffect {
    @Stable
    sealed interface FlowEvent : ScreenEvent2, NavigationTarget {
        object RetryEvent : FlowEvent
        object ContinueEvent : FlowEvent
        /**
         * Carries the exception the flow finishes with.
         */
        data class FinishWithError(
            val error: BaseException
        ) : FlowEvent
        object SkipEvent : FlowEvent
        object CancelEvent : FlowEvent
    }

    object CloseEvent : ScreenEvent2

    object BackEvent : ScreenEvent2

    /**
     * Asks the flow to go on to [destination].
     */
    data class NavigateTo(val destination: Marker) : ScreenEvent2

    object LaunchAppPermissionSettings : ScreenEvent2

    object LaunchLocationPermissionSettings : ScreenEvent2
}
