package com.welrora.sdk.internal

/**
 * Navigation contract expressed only in Step values; implementations decide how a step reaches the
 * screen.
 */
internal interface NavigationController {

    fun navigate3(destination: Step)

    fun popBackStack2(destination: Step, inclusive: Boolean): Boolean

    fun canNavigateBack(): Boolean
}
