/*
 * Step-based navigation that pushes a Step, pops back to one, or checks whether back navigation is
 * possible.
 */
package com.welrora.sdk.internal

internal interface NavigationController {

    fun navigate(destination: Step)

    fun popBackStack(destination: Step, inclusive: Boolean): Boolean

    fun canNavigateBack(): Boolean
}
