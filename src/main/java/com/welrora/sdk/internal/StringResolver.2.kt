package com.welrora.sdk.internal

/**
 * Converts a StringResource into its displayable String text.
 */
internal interface StringResolver {
    fun resolve(resource: StringResource): String
}
