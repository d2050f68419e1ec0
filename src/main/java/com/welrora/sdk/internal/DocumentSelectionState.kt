/*
 * Immutable screen state for picking a document version. It holds title and button texts, the
 * option list, a primary button flag that defaults to disabled, and an error popup that defaults
 * to null. Both data classes override toString by hand, labelling the outer class State and the
 * popup PopupState.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType

internal data class DocumentSelectionState(
    val title: StringResource,
    val subtitle: StringResource,
    val primaryButtonText: StringResource,
    val secondaryButtonText: StringResource,
    val options: List<DocumentVersionPresentation>,
    val isPrimaryButtonEnabled: Boolean = false,
    val error: ErrorPopupState? = null
) : ScreenContent {

    override fun toString(): String {
        return "State(title=$title, subtitle=$subtitle, primaryButtonText=$primaryButtonText, " +
            "secondaryButtonText=$secondaryButtonText, options=$options, " +
            "isPrimaryButtonEnabled=$isPrimaryButtonEnabled, error=$error)"
    }

    /**
     * Selection is stored on each option rather than as one index on the parent state.
     */
    data class DocumentVersionPresentation(
        val type: DocumentType,
        val description: TextResource?,
        val imageRes: Int,
        val isSelected: Boolean
    )

    /**
     * The popup's animation is its legacy code.
     */
    data class ErrorPopupState(
        private val animation: Int,
        override val title: TextResource,
        override val description: TextResource,
        override val primaryButtonText: TextResource,
        override val secondaryButtonText: TextResource? = null
    ): ErrorPopupContent.LegacyErrorPopupContent, PopupState.PermissionRationalePopup {

        /**
         * Serves the legacyCode that LegacyErrorPopupContent requires from the private animation
         * value, which is otherwise hidden.
         */
        override val legacyCode: Int
            get() = animation

        override fun toString(): String {
            return "PopupState(animation=$animation, title=$title, description=$description, " +
                "primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText)"
        }
    }
}
