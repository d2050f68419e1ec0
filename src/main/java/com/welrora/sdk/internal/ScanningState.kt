package com.welrora.sdk.internal

import android.graphics.Bitmap

/**
 * Sealed, so a when over it covers the three ActiveState modes and ResultState; adding a state
 * forces every exhaustive when to handle it.
 */
internal sealed interface ScanningState: ScreenContent {
    val title: StringResource
    val description: StringResource
    val popup: Popup?

    val isClearMode: Boolean

    sealed interface ActiveState: ScanningState {
        /**
         * Nullable at this level, so code holding any ActiveState must handle null, even though
         * every mode below requires a non-null MaskState.
         */
        val mask: MaskState?
        val warning: StringResource?
        val progress: Pair<Int, Int>?
        val hintAnimationId: Int?

        data class ScanningMode(
            override val title: StringResource,
            override val mask: MaskState,
            override val description: StringResource,
            override val isClearMode: Boolean,
            override val warning: StringResource? = null,
            override val hintAnimationId: Int? = null,
            override val progress: Pair<Int, Int>? = null,
            override val popup: Popup? = null
        ): ActiveState

        /**
         * Unlike the other modes, buttonText and isTakeSnapshotEnabled have no defaults, so every
         * ManualMode must set both.
         */
        data class ManualMode(
            override val title: StringResource,
            override val mask: MaskState,
            override val description: StringResource,
            override val isClearMode: Boolean,
            override val warning: StringResource? = null,
            val buttonText: StringResource,
            override val hintAnimationId: Int? = null,
            val isTakeSnapshotEnabled: Boolean,
            override val progress: Pair<Int, Int>? = null,
            override val popup: Popup? = null
        ) : ActiveState

        /**
         * isClearMode defaults to false here, while ScanningMode and ManualMode make callers
         * choose it.
         */
        data class SuccessMode(
            override val title: StringResource,
            override val mask: MaskState,
            override val description: StringResource,
            override val isClearMode: Boolean = false,
            override val warning: StringResource? = null,
            override val hintAnimationId: Int? = null,
            override val progress: Pair<Int, Int>? = null,
            override val popup: Popup? = null
        ) : ActiveState
    }

    /**
     * Not an ActiveState, so it has no mask, warning, progress or hint animation; it carries a
     * Bitmap and three checkpoint texts instead.
     */
    data class ResultState(
        override val title: StringResource,
        override val description: StringResource,
        val image: Bitmap,
        val checkpointOne: StringResource,
        val checkpointTwo: StringResource,
        val checkpointThree: StringResource,
        val negativeButtonText: StringResource,
        val positiveButtonText: StringResource,
        override val isClearMode: Boolean = false,
        override val popup: Popup? = null,
    ): ScanningState

    /**
     * InfoPopupState is also an ErrorPopupContent.LegacyErrorPopupContent, so one instance fits
     * where either type is expected.
     */
    sealed interface Popup {
        /**
         * Represents an info popup with configurable content, actions, and type.
         *
         * @property animation The animation shown in the popup.
         * @property title The text shown as the title of the popup.
         * @property description Optional additional details or message for the popup.
         * @property primaryButtonText The text shown on the primary button.
         * @property secondaryButtonText Optional text for the secondary button.
         * @property type The type of the popup, defined by the [PopupType] sealed interface.
         */
        data class InfoPopupState(
            override val animation: Int,
            override val title: StringResource,
            override val description: StringResource? = null,
            override val primaryButtonText: StringResource,
            override val secondaryButtonText: StringResource? = null,
            val type: PopupType,
        ) : ErrorPopupContent.LegacyErrorPopupContent, Popup {

            /**
             * Defines the type of the info popup.
             */
            sealed interface PopupType {
                /**
                 * Default popup type.
                 */
                object DefaultType : PopupType
            }
        }
    }
}
