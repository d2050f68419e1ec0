/*
 * Closed set of six user events with no payload, each a singleton, so they compare by identity.
 */
package com.welrora.sdk.internal

internal sealed interface OrcaEvent : EmptyMarker {
    object ConfirmEvent : OrcaEvent
    object RetryEvent : OrcaEvent
    object CancelEvent : OrcaEvent
    object BackEvent : OrcaEvent
    object CloseEvent : OrcaEvent
    object SettingsResultEvent : OrcaEvent
}
