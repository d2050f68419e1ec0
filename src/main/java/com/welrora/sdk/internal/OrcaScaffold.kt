/*
 * Wraps the Material Scaffold with theme-driven layout. It places an optional header and then the
 * content in one top-aligned column. The caller's modifier and scaffold state are passed through.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Scaffold with the Orca theme background, system bar insets and horizontal padding.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun OrcaScaffold(
    modifier: Modifier = Modifier.Companion,
    state: ScaffoldState = rememberScaffoldState(),
    header: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The same theme margin is used for both start and end, so the content is inset symmetrically.
    val horizontalPadding = OrcaTheme.layouts.viewMargins
    // The system bar insets are added after the caller's modifier. testTagsAsResourceId exposes
    // Compose testTag values as resource ids, so UI automation tools can find nodes.
    val scaffoldModifier =
        modifier.systemBarsPadding().semantics { testTagsAsResourceId = true }
    val backgroundColor = OrcaTheme.colors.screen.backgroundColor
    // Only the top of the scaffold's inner padding is applied to the column. No bottom inset from
    // the scaffold reaches the content.
    androidx.compose.material.Scaffold(
        modifier = scaffoldModifier,
        scaffoldState = state,
        backgroundColor = backgroundColor,
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(
                    start = horizontalPadding,
                    top = innerPadding.calculateTopPadding(),
                    end = horizontalPadding
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header defaults to an empty lambda, so without one the content starts
                // directly at the top padding.
                header()
                content()
            }
        }
    )
}
