/*
 * Chooses the outgoing screen's animation on forward navigation, mirroring EnterTransitionProvider
 * so that both screens move the same way.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object ExitTransitionProvider : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        if (scope.isSameDestination()) {
            return ExitTransition.None
        }

        // The initial route is checked first. Leaving a matched route slides Down, entering one
        // slides Up, both matching gives Down, and anything else slides Left.
        return if (scope.initialState.destination.route.shouldSkipTransition()) {
            scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
        } else if (scope.targetState.destination.route.shouldSkipTransition()) {
            scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Up)
        } else {
            scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
        }
    }
}
