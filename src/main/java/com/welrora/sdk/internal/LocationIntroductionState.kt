/*
 * Immutable screen state for the location introduction step, made of texts, an animation resource,
 * button labels and flags, an optional error or info popup, and a mode. The nested popup classes
 * implement shared popup interfaces so generic popup code can accept them, and each carries a
 * marker object naming its variant.
 */
package com.welrora.sdk.internal

/**
 * Only the progress flag and the two popups have defaults; every other field, mode included, must
 * be supplied on each construction or copy from scratch.
 */
internal data class LocationIntroductionState(
    val title: TextResource,
    val subtitle: TextResource,
    val description: TextResource,
    val animationRes: Int,
    val primaryButtonText: TextResource,
    val secondaryButtonText: TextResource,
    val isPrimaryButtonInProgress: Boolean = false,
    val isPrimaryButtonEnabled: Boolean,
    val isSecondaryButtonEnabled: Boolean,
    val errorPopupState: ErrorPopupState? = null,
    val infoPopupState: InfoPopupState? = null,
    val mode: Mode
) : ScreenContent {
    enum class Mode { SCANNING, ERROR }

    data class ErrorPopupState(
        override val description: TextResource,
        override val primaryButtonText: TextResource,
        override val secondaryButtonText: TextResource?,
        val type: ErrorPopupType,
    ) : ErrorPopupData {
        /**
         * A plain interface rather than a sealed one, so a when over it needs an else branch and
         * further implementations can exist.
         */
        interface ErrorPopupType {
            object ErrorRetryType: ErrorPopupType
            object ErrorCloseType: ErrorPopupType
            object ErrorContactSupportType: ErrorPopupType
        }
    }

    /**
     * Implementing both interfaces lets one instance be passed wherever legacy error popup content
     * or a permission rationale popup is expected.
     */
    data class InfoPopupState(
        val animation: Int,
        override val title: TextResource,
        override val description: TextResource,
        override val primaryButtonText: TextResource,
        override val secondaryButtonText: TextResource?,
        val type: InfoPopupType
    ) : ErrorPopupContent.LegacyErrorPopupContent, PopupState.PermissionRationalePopup {
        /**
         * No separate field backs this; the animation value is reported as the legacy code.
         */
        override val legacyCode: Int
            get() = animation

        interface InfoPopupType {
            object InfoPopupDismissType: InfoPopupType
            object InfoPopupConfirmType: InfoPopupType
        }
    }
}
