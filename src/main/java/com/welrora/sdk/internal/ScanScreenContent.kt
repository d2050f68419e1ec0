/*
 * Describes what a scan screen shows as a sealed hierarchy of immutable content types, all with a
 * title and description. Masked variants carry a mask state for the scanning, success and liveness
 * modes. Image variants carry a Bitmap, either for upload or for confirmation with two buttons and
 * three checkpoints. Because the types are sealed, a when over them can be exhaustive.
 */
package com.welrora.sdk.internal

import android.graphics.Bitmap

internal sealed interface ScanScreenContent : ScreenContent {
    val title: StringResource
    val description: StringResource

    sealed interface MaskedScanContent : ScanScreenContent {
        /**
         * Nullable here because the liveness variant may have no mask; the scanning and success
         * variants narrow it to non-null.
         */
        val mask: MaskState?

        data class ScanningModeContent(
            override val title: StringResource,
            override val description: StringResource,
            override val mask: MaskState,
        ) : MaskedScanContent {
            // The printed name omits the Content suffix of the class name, and the same pattern
            // holds for each variant.
            override fun toString(): String =
                "ScanningMode(title=$title, description=$description, mask=$mask)"
        }

        data class SuccessModeContent(
            override val title: StringResource,
            override val description: StringResource,
            override val mask: MaskState,
        ) : MaskedScanContent {
            override fun toString(): String =
                "SuccessMode(title=$title, description=$description, mask=$mask)"
        }

        /**
         * The only variant whose mask may be null. It also holds an Int raw resource id in
         * lottieRawRes.
         */
        data class LivenessModeContent(
            override val title: StringResource,
            override val description: StringResource,
            val lottieRawRes: Int,
            override val mask: MaskState?,
        ) : MaskedScanContent {
            override fun toString(): String =
                "LivenessMode(title=$title, description=$description, lottieRawRes=$lottieRawRes, mask=$mask)"
        }
    }

    sealed interface ImageScanContent : ScanScreenContent {

        data class UploadStateContent(
            override val title: StringResource,
            override val description: StringResource,
            val image: Bitmap,
        ) : ImageScanContent {
            /**
             * The Bitmap appears through its own toString, so no pixel data is printed.
             */
            override fun toString(): String =
                "UploadState(title=$title, description=$description, image=$image)"
        }

        data class ConfirmStateContent(
            override val title: StringResource,
            override val description: StringResource,
            val image: Bitmap,
            val negativeButtonText: StringResource,
            val checkpointOne: StringResource,
            val checkpointTwo: StringResource,
            val checkpointThree: StringResource,
            val positiveButtonText: StringResource,
        ) : ImageScanContent {
            /**
             * This string is concatenated by hand, so its labels must be updated whenever a
             * constructor parameter is added or renamed.
             */
            override fun toString(): String =
                "ConfirmState(title=$title, description=$description, image=$image" +
                    ", negativeButtonText=$negativeButtonText, checkpointOne=$checkpointOne" +
                    ", checkpointTwo=$checkpointTwo, checkpointThree=$checkpointThree" +
                    ", positiveButtonText=$positiveButtonText)"
        }
    }
}
