/*
 * Holds one shared composable lambda that draws the error popup icon, so callers reuse the same
 * instance instead of creating their own.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import com.welrora.sdk.R

internal object OrcaPopupSingletons {
    val errorIconLambda: @Composable () -> Unit = {
        PopupImage(
            R.drawable.orca_ic_error_popup,
        )
    }
}
