package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Used on pop and kept in step with the enter side. Leaving a scanner route slides down, otherwise
 * right.
 */
internal object SimpleExitTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition {
        return if (scope.initialState.destination.route.shouldSkipTransition()) {
            scope.slideOutOfContainer(AnimatedContentScope.SlideDirection.Down)
        } else {
            scope.slideOutOfContainer(AnimatedContentScope.SlideDirection.Right)
        }
    }
}
