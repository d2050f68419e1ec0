/*
 * Events a personal-details form sends: button clicks, the scanner closing, focus changes for the
 * first name, last name and gender fields, typed name values, and the chosen gender. Only the
 * name-change events carry text; the focus events carry a flag.
 */
package com.welrora.sdk.internal

import com.welrora.core.Gender

sealed interface PersonalDetailsAction : OrcaEventBase {

    object OnSecondaryButtonClicked : PersonalDetailsAction
    object OnPrimaryButtonClicked : PersonalDetailsAction
    object OnScannerClosed : PersonalDetailsAction

    /**
     * The custom toString replaces the class name with an InputView label so logs name the field.
     * The data class equality still compares only isFocused.
     */
    data class OnFirstNameFocusChanged(val isFocused: Boolean) : PersonalDetailsAction {
        override fun toString(): String = "OnFirstNameInputViewFocusChanged(isFocused=$isFocused)"
    }

    data class OnLastNameFocusChanged(val isFocused: Boolean) : PersonalDetailsAction {
        override fun toString(): String = "OnLastNameInputViewFocusChanged(isFocused=$isFocused)"
    }

    data class OnGenderFocusChanged(val isFocused: Boolean) : PersonalDetailsAction {
        override fun toString(): String = "OnGenderInputViewFocusChanged(isFocused=$isFocused)"
    }

    /**
     * The logged form includes the whole typed value.
     */
    data class OnFirstNameChanged(val value: String) : PersonalDetailsAction {
        override fun toString(): String = "OnFirstNameInputViewValueChanged(value=$value)"
    }

    data class OnLastNameChanged(val value: String) : PersonalDetailsAction {
        override fun toString(): String = "OnLastNameInputViewValueChanged(value=$value)"
    }

    /**
     * Carries both the Gender and its display text as one map entry. It keeps the default data
     * class toString, unlike the other events.
     */
    data class OnGenderSelected(val gender: Map.Entry<Gender, StringResource>) : PersonalDetailsAction
}
