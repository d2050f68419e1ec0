package com.welrora.sdk.internal

/**
 * The item pick screen's one-off effects: hide the keyboard, focus the search input and show the
 * keyboard, clear the focus.
 */
internal sealed interface ScreenEffect2 : ViewEffect {
    object Dismiss : ScreenEffect2
    object Finish : ScreenEffect2
    object Refresh : ScreenEffect2
}
