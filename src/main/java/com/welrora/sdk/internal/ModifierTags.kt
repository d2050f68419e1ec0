package com.welrora.sdk.internal

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Names a view for UI tests; with testTagsAsResourceId set by the screen the name is also its
 * resource id. The other names below are the same tag under the names callers use.
 */
internal fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)

internal fun Modifier.tag(tag: String): Modifier = testTag(tag)

internal fun Modifier.withTag(tag: String): Modifier = testTag(tag)

internal fun Modifier.viewTag(tag: String): Modifier = testTag(tag)

internal fun Modifier.componentName(tag: String): Modifier = testTag(tag)

internal fun Modifier.withBorder(tag: String): Modifier = testTag(tag)

/**
 * Makes a list item clickable with the default indication.
 */
internal fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
