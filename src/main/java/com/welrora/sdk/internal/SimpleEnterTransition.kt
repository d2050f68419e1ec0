/*
 * Enter animation for back navigation. The returning screen slides Down when leaving a route
 * matched by shouldSkipTransition, and Right otherwise. Unlike the forward provider, it never
 * returns None and ignores the target route.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object SimpleEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return if (scope.initialState.destination.route.shouldSkipTransition()) {
            scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Down)
        } else {
            scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
        }
    }
}
