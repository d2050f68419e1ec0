/*
 * Chooses the incoming screen's animation on forward navigation, and plays nothing for the same
 * destination.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object EnterTransitionProvider : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        if (scope.isSameDestination()) {
            return EnterTransition.None
        }

        // The initial route is checked before the target. So leaving a matched route slides Down,
        // entering one slides Up, and if both routes match, Down wins. Every other move slides
        // Left.
        return if (scope.initialState.destination.route.shouldSkipTransition()) {
            scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Down)
        } else if (scope.targetState.destination.route.shouldSkipTransition()) {
            scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
        } else {
            scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
        }
    }
}
