package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Leaving a scanner route slides down and entering one slides up; all else slides left. The source
 * is checked first, so scanner-to-scanner slides down.
 */
internal object EnterTransitionProvider : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition {
        if (scope.isSameDestination()) {
            return EnterTransition.None
        }

        return if (scope.initialState.destination.route.shouldSkipTransition()) {
            scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Down)
        } else if (scope.targetState.destination.route.shouldSkipTransition()) {
            scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Up)
        } else {
            scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Left)
        }
    }
}
