package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Used on pop. Leaving a scanner route slides down, otherwise right. Neither the target route nor
 * same destination is checked.
 */
internal object SimpleEnterTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition {
        return if (scope.initialState.destination.route.shouldSkipTransition()) {
            scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Down)
        } else {
            scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Right)
        }
    }
}
