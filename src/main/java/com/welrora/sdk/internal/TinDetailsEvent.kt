package com.welrora.sdk.internal

/**
 * What the TIN details screen sends: its first showing, the field's focus and text, and its
 * buttons (Dismiss is the primary one).
 */
internal sealed interface TinDetailsEvent : EmptyMarker {
    object Init : TinDetailsEvent
    object Back : TinDetailsEvent
    object Dismiss : TinDetailsEvent
    data class FocusChanged(val focused: Boolean) : TinDetailsEvent
    data class TextChanged(val input: String) : TinDetailsEvent
}
