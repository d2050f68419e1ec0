package com.welrora.sdk.internal

import androidx.annotation.StringRes

/**
 * Text shown on screen: a bare string resource, a resource with String or resource-id arguments,
 * or no text. Resolved by the functions in StringResolver.kt.
 */
sealed interface TextResource {

    data class ResourceText(@StringRes val resource: Int) : TextResource

    data class FormattedText(@StringRes val resource: Int, val arguments: List<String>) : TextResource

    /**
     * Each argument is a string resource id, resolved to text before it fills the placeholders.
     */
    data class FormattedResourceText(@StringRes val resource: Int, val arguments: List<Int>) : TextResource

    object NoText : TextResource

    /**
     * Callers name the plain resource form in several ways (localised, from, fromRes, Localized, fromId,
     * resolve, or invoking the factory); all of them build a [ResourceText].
     */
    companion object Factory {
        val factory: Factory get() = this

        operator fun invoke(@StringRes resource: Int): ResourceText = ResourceText(resource)

        fun localised(@StringRes resource: Int): ResourceText = ResourceText(resource)

        fun from(@StringRes resource: Int): ResourceText = ResourceText(resource)

        fun fromRes(@StringRes resource: Int): ResourceText = ResourceText(resource)

        fun fromId(@StringRes resource: Int): ResourceText = ResourceText(resource)

        fun resolve(@StringRes resource: Int): ResourceText = ResourceText(resource)

        @Suppress("FunctionName")
        fun Localized(@StringRes resource: Int): ResourceText = ResourceText(resource)

        /**
         * No arguments gives the plain resource; otherwise the arguments fill its placeholders in
         * call order.
         */
        fun of(@StringRes resource: Int, vararg arguments: String): TextResource =
            if (arguments.isEmpty()) ResourceText(resource) else FormattedText(resource, arguments.asList())
    }
}
