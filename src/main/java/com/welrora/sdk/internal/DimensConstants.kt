/*
 * Holds one shared Compose dimension of 56 dp.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.unit.dp

object DimensConstants {
    val size = 56.dp
}
