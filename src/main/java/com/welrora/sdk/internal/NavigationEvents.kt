package com.welrora.sdk.internal

/**
 * What a scanner screen tells its flow when it is done.
 */
internal sealed interface NavigationEvents : Marker {

    /**
     * The scanner completed; the flow reads the result from its repository.
     */
    object Completed : NavigationEvents

    /**
     * How the scanner ended; the flow coordinator maps each to the flow's next step.
     */
    sealed interface NavigationAction : NavigationEvents, FlowNavigationEffect {
        data class Success(val result: Any) : NavigationAction
        data class Failure(val error: BaseException) : NavigationAction
        object Cancel : NavigationAction
        object Reset : NavigationAction
    }
}
