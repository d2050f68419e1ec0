/*
 * Holds the selfie intro screen's texts, hint rows and button labels, plus an optional info popup
 * and error popup that default to null. ErrorMessage also serves as a permission-rationale popup
 * and reports its animation value as its legacy code.
 */
package com.welrora.sdk.internal

internal data class SelfieIntroState(
    val title: TextResource,
    val subtitle: TextResource,
    val description: TextResource,
    val hints: List<HintItem>,
    val primaryButtonText: TextResource,
    val secondaryButtonText: TextResource,
    val info: ErrorMessage? = null,
    val error: ErrorPopupData? = null,
) : ScreenContent {
    data class HintItem(
        val text: TextResource,
        val icon: Int,
    )

    data class ErrorMessage(
        val animation: Int,
        override val title: TextResource,
        override val description: TextResource,
        override val primaryButtonText: TextResource,
        override val secondaryButtonText: TextResource? = null,
    ) : PopupState.PermissionRationalePopup {
        /**
         * legacyCode simply returns animation, so the two values always match.
         */
        override val legacyCode: Int
            get() = animation

        override fun toString(): String =
            "PopupState(animation=$animation, title=$title, description=$description, " +
                "primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText)"
    }

    /**
     * Prints under the name State rather than SelfieIntroState, and info and error print as
     * PopupState(...) or null.
     */
    override fun toString(): String =
        "State(title=$title, subtitle=$subtitle, description=$description, hints=$hints, " +
            "primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText, " +
            "info=$info, error=$error)"
}
