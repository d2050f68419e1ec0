/*
 * Holds two reusable composable lambdas: a close icon tinted with the theme's back button color,
 * and an empty one that draws nothing.
 */
package com.welrora.sdk.internal

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrora.sdk.R

internal object NfcScannerComposables {

    val closeIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.orca_ic_close),
            contentDescription = null,
            tint = OrcaTheme.colors.buttons.backButtonColor
        )
    }

    val emptyComposable: @Composable () -> Unit = { }
}
