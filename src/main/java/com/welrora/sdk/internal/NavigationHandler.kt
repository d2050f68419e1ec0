package com.welrora.sdk.internal

/**
 * Maps how a scanner ended to the flow's next step.
 */
internal abstract class NavigationHandler {

    abstract fun NavigationEvents.NavigationAction.resolve(): Step

    /**
     * Named apart on the JVM, where it would clash with the extension above.
     */
    @JvmName("resolveAction")
    fun resolve(action: NavigationEvents.NavigationAction): Step = action.resolve()
}
