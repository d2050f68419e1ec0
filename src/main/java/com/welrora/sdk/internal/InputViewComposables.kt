package com.welrora.sdk.internal

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The trailing icons of the input fields (renderBaseInput and its wrappers).
 */
internal object InputViewComposables {
    fun baseTrailing(): @Composable () -> Unit = {}

    fun searchTrailing(): @Composable () -> Unit = { Text("⌕") }

    fun spinnerTrailing(): @Composable () -> Unit = { Text("▾") }

    fun calendarTrailing(): @Composable () -> Unit = { Text("▦") }
}
