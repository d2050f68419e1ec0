/*
 * Implements NavigationController on top of a Jetpack Navigation NavHostController by turning each
 * Step into a route string with describe() and passing that route to the controller.
 */
package com.welrora.sdk.internal

import androidx.navigation.NavHostController

internal class NavControllerNavigator(private val navHostController: NavHostController) : NavigationController {
    private val tag = "xg"

    override fun canNavigateBack() = navHostController.popBackStack()

    override fun popBackStack(destination: Step, inclusive: Boolean): Boolean {
        // A route with no matching destination returns false and leaves the back stack as it is.
        val destinationId = navHostController.findDestination(destination.describe())?.id
        return if (destinationId != null) {
            navHostController.popBackStack(destinationId, inclusive)
        } else {
            false
        }
    }

    override fun navigate(
        destination: Step,
    ) {
        navHostController.navigate(destination.describe()) {
            // Steps that are not ConfigProvider, or whose config is null, navigate with the
            // default NavOptions.
            if (destination is ConfigProvider) {
                val navigationConfig = destination.config
                navigationConfig?.let {
                    launchSingleTop = it.singleTop
                    restoreState = it.shouldRestoreState
                    // The popUpTo target is found by its own Step route, and its inclusive and
                    // saveState flags are copied onto the navigation options.
                    it.popUpToConfig?.let { popUpTo ->
                        popUpTo(popUpTo.destination.describe()) {
                            inclusive = popUpTo.inclusive
                            saveState = popUpTo.saveState
                        }
                    }
                }
            }
        }
    }
}
