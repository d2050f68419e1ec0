package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A list of options one under the other, divided by lines, e.g. the suggestions under a search
 * field.
 */
@Composable
internal fun OptionGroup(options: List<@Composable () -> Unit>) {
    Column(Modifier.fillMaxWidth()) {
        options.forEachIndexed { index, option ->
            if (index > 0) Divider(color = OrcaTheme.colors.screen.dividerColor)
            option()
        }
    }
}
