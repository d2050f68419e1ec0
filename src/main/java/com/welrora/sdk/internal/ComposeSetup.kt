/*
 * Composable that swallows system back presses while it is in composition.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun DisableSystemBack() {
    BackHandler {}
}
