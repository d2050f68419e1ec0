package com.welrora.sdk.internal

/**
 * Fixed set of singleton selfie-intro events that are also EmptyMarker, so a when over it can list
 * every case.
 */
internal sealed interface SelfieIntroEvent : EmptyMarker {
    object Idle : SelfieIntroEvent
    object Loading : SelfieIntroEvent
    object Success : SelfieIntroEvent
    object Failure : SelfieIntroEvent
    object Empty : SelfieIntroEvent
    object Cancelled : SelfieIntroEvent
}
