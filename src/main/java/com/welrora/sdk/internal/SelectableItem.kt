package com.welrora.sdk.internal

/**
 * label is a lambda, so its text is produced on each call, while name is a StringResource value.
 */
interface SelectableItem {
    val label: () -> String
    val name: StringResource
}
