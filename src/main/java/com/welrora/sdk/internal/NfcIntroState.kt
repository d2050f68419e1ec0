/*
 * Holds the immutable content of the NFC intro screen: texts, a Lottie animation, a scan
 * instruction and two optional popups that default to null; the error popup, when set, follows the
 * ErrorPopupData shape.
 */
package com.welrora.sdk.internal

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.runtime.Stable

@Stable
internal data class NfcIntroState(
    val title: TextResource,
    val graphic: Animation,
    val subtitle: TextResource,
    val description: TextResource,
    val primaryButtonText: TextResource,
    val secondaryButtonText: TextResource,
    val backButtonText: TextResource,
    val learnHowToScanInstruction: Instruction,
    val learnHowToScanPopup: ScanPopupContent? = null,
    val error: PopupState? = null
) : ScreenContent {
    /**
     * Supplies the description and button texts that ErrorPopupData requires, plus a title and an
     * animation id.
     */
    data class PopupState(
        val animation: Int,
        val title: TextResource,
        override val description: TextResource,
        override val primaryButtonText: TextResource,
        override val secondaryButtonText: TextResource
    ) : ErrorPopupData

    data class Animation(
        @RawRes
        val lottie: Int
    )

    data class Instruction(
        @DrawableRes val imageResId: Int,
        val text: TextResource
    )
}
