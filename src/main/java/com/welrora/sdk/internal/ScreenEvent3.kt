/*
 * Closed set of screen events: six singletons with no data, plus one carrying the user's changed
 * input text.
 */
package com.welrora.sdk.internal

internal sealed interface ScreenEvent3 : EmptyMarker {
    object FirstEvent : ScreenEvent3
    object SecondEvent : ScreenEvent3
    object ThirdEvent : ScreenEvent3
    object FourthEvent : ScreenEvent3
    object FifthEvent : ScreenEvent3
    data class OnInputChanged(val input: String) : ScreenEvent3
    object SixthEvent : ScreenEvent3
}
