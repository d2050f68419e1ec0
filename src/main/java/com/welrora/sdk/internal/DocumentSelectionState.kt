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

    data class DocumentVersionPresentation(
        val type: DocumentType,
        val description: StringResource?,
        val imageRes: Int,
        val isSelected: Boolean
    )

    /**
     * The legacy interface exposes these fields under other names. animation is the legacy code,
     * description is the start screen, primaryButtonText is the previous screen, and the optional
     * secondaryButtonText is the next screen.
     */
    data class ErrorPopupState(
        private val animation: Int,
        override val title: StringResource,
        private val description: StringResource,
        private val primaryButtonText: StringResource,
        private val secondaryButtonText: StringResource? = null
    ): ErrorPopupContent.LegacyErrorPopupContent {

        override fun getLegacyCode(): Int {
            return animation
        }

        override fun getStartScreen(): StringResource {
            return description
        }

        override fun getNextScreen(): StringResource? {
            return secondaryButtonText
        }

        override fun getPreviousScreen(): StringResource {
            return primaryButtonText
        }

        override fun toString(): String {
            return "PopupState(animation=$animation, title=$title, description=$description, " +
                "primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText)"
        }
    }
}
