/*
 * Holds the document-type selection screen's state: its texts, the list of document options,
 * whether the primary button is enabled, a link button and an optional permission rationale popup.
 * Nested types describe each option, with its acceptance derived from its OptionState, and a popup
 * that implements the shared permission rationale contract.
 */
package com.welrora.sdk.internal

import androidx.annotation.DrawableRes
import com.welrora.core.DocumentType

internal data class DocumentTypeState(
    val title: StringResource,
    val description: StringResource,
    val info: StringResource,
    val primaryButtonText: StringResource,
    val secondaryButtonText: StringResource,
    val options: List<DocumentOptionPresentation>,
    val isPrimaryButtonEnabled: Boolean = false,
    val linkButton: LinkButtonState,
    val permissionRationalePopup: PermissionRationalePopupState? = null,
) : Displayable {

    /**
     * Lists every property explicitly but labels the output "State" rather than the class name the
     * generated data-class version would print.
     */
    override fun toString(): String =
        "State(title=$title, description=$description, info=$info, primaryButtonText=$primaryButtonText, " +
            "secondaryButtonText=$secondaryButtonText, options=$options, " +
            "isPrimaryButtonEnabled=$isPrimaryButtonEnabled, linkButton=$linkButton, " +
            "permissionRationalePopup=$permissionRationalePopup)"

    /**
     * State of the screen's link button.
     */
    data class LinkButtonState(
        val text: StringResource,
        var link: StringResource,
    )

    data class PermissionRationalePopupState(
        val animation: Int,
        override val title: TextResource,
        override val description: TextResource,
        override val primaryButtonText: TextResource,
        override val secondaryButtonText: TextResource? = null,
    ) : PopupState.PermissionRationalePopup {
        /**
         * The popup contract's legacyCode reuses the animation value, so both always report the
         * same number.
         */
        override val legacyCode: Int
            get() = animation

        override fun toString(): String =
            "PopupState(animation=$animation, title=$title, description=$description, " +
                "primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText)"
    }

    data class DocumentOptionPresentation(
        val state: OptionState,
        val text: StringResource,
        @DrawableRes val iconRes: Int,
        val type: DocumentType,
    ) {
        /**
         * Only NOT_ACCEPTED makes an option unaccepted, while CHECKED and UNCHECKED both count as
         * accepted; the value is computed once from state at construction.
         */
        val isAccepted = state != OptionState.NOT_ACCEPTED
    }

    enum class OptionState {
        CHECKED, UNCHECKED, NOT_ACCEPTED
    }
}
