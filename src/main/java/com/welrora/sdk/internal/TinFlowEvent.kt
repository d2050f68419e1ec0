package com.welrora.sdk.internal

/**
 * What the TIN intro screen sends: its back and next buttons, and its first showing.
 */
internal sealed interface TinFlowEvent : EmptyMarker {
    object Back : TinFlowEvent
    object Next : TinFlowEvent
    object Enter : TinFlowEvent
}
