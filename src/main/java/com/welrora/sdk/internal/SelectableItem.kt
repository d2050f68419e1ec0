package com.welrora.sdk.internal

/**
 * presentation is a lambda, so its text is produced on each call, while name is a TextResource value.
 */
interface SelectableItem {
    val presentation: () -> String
    val name: TextResource
}
