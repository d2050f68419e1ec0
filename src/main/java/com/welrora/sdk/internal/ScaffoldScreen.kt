package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A screen with its [title] on top, its [content] below in a scrolling column and its [footer]
 * (the buttons) at the bottom.
 */
@Composable
internal fun ScaffoldScreen(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
) {
    OrcaScaffold {
        Column(Modifier.fillMaxSize()) {
            Text(text = title, color = OrcaTheme.colors.screen.titleColor, style = OrcaTheme.typography.screenTitle)
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), content = content)
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, content = footer)
        }
    }
}
