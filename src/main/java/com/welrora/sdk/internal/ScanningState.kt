package com.welrora.sdk.internal

import android.graphics.Bitmap

/**
 * Sealed, so a when over it covers the three ActiveState modes and ResultState; adding a state
 * forces every exhaustive when to handle it.
 */
internal sealed interface ScanningState: ScreenContent {
    val title: TextResource
    val description: TextResource
    val popup: Popup?

    val isClearMode: Boolean

    sealed interface ActiveState: ScanningState {
        /**
         * Nullable at this level, so code holding any ActiveState must handle null, even though
         * every mode below requires a non-null MaskState.
         */
        val mask: MaskState?
        val warning: TextResource?
        val progress: Pair<Int, Int>?
        val hintAnimationId: Int?

        data class ScanningMode(
            override val title: TextResource,
            override val mask: MaskState,
            override val description: TextResource,
            override val isClearMode: Boolean,
            override val warning: TextResource? = null,
            override val hintAnimationId: Int? = null,
            override val progress: Pair<Int, Int>? = null,
            override val popup: Popup? = null
        ): ActiveState

        /**
         * Unlike the other modes, buttonText and isTakeSnapshotEnabled have no defaults, so every
         * ManualMode must set both.
         */
        data class ManualMode(
            override val title: TextResource,
            override val mask: MaskState,
            override val description: TextResource,
            override val isClearMode: Boolean,
            override val warning: TextResource? = null,
            val buttonText: TextResource,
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
            override val title: TextResource,
            override val mask: MaskState,
            override val description: TextResource,
            override val isClearMode: Boolean = false,
            override val warning: TextResource? = null,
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
        override val title: TextResource,
        override val description: TextResource,
        val image: Bitmap,
        val checkpointOne: TextResource,
        val checkpointTwo: TextResource,
        val checkpointThree: TextResource,
        val negativeButtonText: TextResource,
        val positiveButtonText: TextResource,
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
            val animation: Int,
            override val title: TextResource,
            override val description: TextResource? = null,
            override val primaryButtonText: TextResource,
            override val secondaryButtonText: TextResource? = null,
            val type: PopupType,
        ) : ErrorPopupContent.LegacyErrorPopupContent, Popup {
            override val legacyCode: Int
                get() = animation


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
