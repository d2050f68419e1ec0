package com.welrora.sdk.internal

import androidx.annotation.DrawableRes

/**
 * The mask drawn over the camera preview, with the overlay shown on it, if any.
 */
internal data class MaskState(
    @DrawableRes val drawableRes: Int,
    val orientation: Orientation,
    val overlay: MaskOverlay?,
) {
    sealed interface MaskOverlay {
        @get:DrawableRes val drawable: Int

        /**
         * Corners drawn while the scanner looks for its subject; [isError] while a warning shows.
         */
        data class AutoDetectOverlay(
            @DrawableRes override val drawable: Int,
            val isError: Boolean = false,
            val animated: Boolean,
        ) : MaskOverlay

        /**
         * Corners drawn while the user takes the picture by hand.
         */
        data class ManualOverlay(@DrawableRes override val drawable: Int) : MaskOverlay

        /**
         * Corners drawn once the subject was captured.
         */
        data class SuccessOverlay(@DrawableRes override val drawable: Int) : MaskOverlay
    }
}
