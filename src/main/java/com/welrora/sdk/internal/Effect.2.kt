package com.welrora.sdk.internal

/**
 * Extends both screen and navigation effects, so Dismiss and Confirm fit either channel.
 */
internal sealed interface Effect : EventBase, ScreenEffect, NavigationEffect {
    object Dismiss : Effect
    object Confirm : Effect
}
