package com.welrora.sdk.internal

/**
 * View effects whose navigation subtype, also a DocumentVersionContract.Nav, targets the scanner
 * or the intro.
 */
internal sealed interface VersionScreenEvent : ViewEffect {

    sealed interface NavigateEvent : VersionScreenEvent, DocumentVersionContract.Nav {
        data object Scanner : NavigateEvent
        data object Intro : NavigateEvent
    }
}
