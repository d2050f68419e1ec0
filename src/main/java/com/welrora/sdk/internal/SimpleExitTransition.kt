/*
 * Exit animation for back navigation. The leaving screen slides Down when its route is matched by
 * shouldSkipTransition, and Right otherwise. There is no same-destination check and the target
 * route is not consulted.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object SimpleExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return if (scope.initialState.destination.route.shouldSkipTransition()) {
            scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
        } else {
            scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
        }
    }
}
