package com.welrora.sdk.internal

/**
 * Forwards every [Marker] it receives to [coordinatorActor]
 *
 * @param coordinatorActor is the channel the received markers are sent to
 */
internal class CoordinatorForwarder(
    private val coordinatorActor: EventChannel
) : NavigationListener {
    override fun onNavigate(root: Marker) {
        // The result is ignored, so a marker the channel refuses is dropped.
        coordinatorActor.trySend(root)
    }
}
