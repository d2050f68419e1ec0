/*
 * Dismiss and Confirm are each at once an event, screen effect and navigation effect.
 */
package com.welrora.sdk.internal

internal sealed interface ConfirmationEffect : EventBase, ScreenEffect, NavigationEffect {
    object Dismiss : ConfirmationEffect
    object Confirm : ConfirmationEffect
}
