package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import androidx.navigation.compose.NavHost

/**
 * True when initial and target destination are equal; the forward providers then use no animation.
 */
internal fun AnimatedContentTransitionScope<NavBackStackEntry>.isSameDestination(): Boolean =
    initialState.destination == targetState.destination

/**
 * Routes of the scanner-type steps. They are compared exactly against describe() of freshly built
 * steps, and a null route never matches.
 */
internal fun String?.shouldSkipTransition(): Boolean =
    when (this) {
        Step.ObjectStep.ObjectScannerStep().describe(),
        Step.PolicyStep.SelfieScannerStep().describe(),
        Step.ScanStep.ScannerStep().describe(),
        Step.NfcStep.NfcScannerStep().describe(),
        Step.NfcStep.NfcScanningStep().describe() -> true
        else -> false
    }

/**
 * Forward navigation uses the direction-aware providers. Pops use the simple ones, which slide
 * right unless leaving a scanner route.
 */
@ExperimentalAnimationApi
@Composable
internal fun AnimatedGraph(
    navHostController: NavHostController,
    startDestination: String,
    builder: NavGraphBuilder.() -> Unit
) = NavHost(
    navController = navHostController,
    startDestination = startDestination,
    enterTransition = EnterTransitionProvider,
    exitTransition = ExitTransitionProvider,
    popEnterTransition = SimpleEnterTransition,
    popExitTransition = SimpleExitTransition,
    builder = builder
)
