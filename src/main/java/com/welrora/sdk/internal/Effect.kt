/*
 * Effects for this screen. ScreenEffect objects also serve as DocumentDetailsContract.Nav,
 * IdleEffect carries no data, and ShowDatePickerEffect holds a year, month and day plus nullable
 * min and max dates.
 */
package com.welrora.sdk.internal

internal sealed interface Effect: ViewEffect {

    sealed interface ScreenEffect: Effect, DocumentDetailsContract.Nav {
        object ShowEndEffect : ScreenEffect
        object HideCalendarEffect: ScreenEffect
    }

    object IdleEffect: Effect

    data class ShowDatePickerEffect(
        val year: Int,
        val month: Int,
        val day: Int,
        val minDate: Long?,
        val maxDate: Long?
    ): Effect {
        override fun toString(): String {
            return "ShowDatePicker(year=$year, month=$month, day=$day, minDate=$minDate, maxDate=$maxDate)"
        }
    }
}
