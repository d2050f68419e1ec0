package com.welrora.sdk.internal

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Gives composables the [Resources] that text is resolved with.
 */
internal object ResourceProvider {

    @Composable
    fun resources(): Resources = LocalContext.current.resources
}

/**
 * Resolves [TextResource] into a composable [String].
 */
@Composable
internal fun TextResource.asComposableString(): String = asString()

/**
 * Resolves [StringResource] into a composable [String], in the same way as [TextResource].
 */
@Composable
internal fun StringResource.asComposableString(): String {
    val resources = ResourceProvider.resources()
    return when (this) {
        is StringResource.LocalisedText -> resources.getString(resource)
        is StringResource.FormattedText -> resources.getString(resource, *arguments.toTypedArray())
        is StringResource.FormattedResourceText -> {
            val args = arguments.map { resources.getString(it) }
            resources.getString(resource, *args.toTypedArray())
        }

        is StringResource.NoText -> ""
    }
}
