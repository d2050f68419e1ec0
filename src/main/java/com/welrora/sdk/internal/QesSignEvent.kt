package com.welrora.sdk.internal

/**
 * What the user does on the SMS code screen of the signing flow.
 */
internal sealed interface QesSignEvent {
    data class OnInputChanged(val input: String) : QesSignEvent
    object CodeCleared : QesSignEvent
    object CodeChanged : QesSignEvent
    object ConfirmRequested : QesSignEvent
    object ScanRequested : QesSignEvent
    object LocationScanRequested : QesSignEvent
    object ResendRequested : QesSignEvent
}
