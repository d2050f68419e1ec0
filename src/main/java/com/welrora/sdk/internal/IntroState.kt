/*
 * Holds the content of an intro screen: five localised texts, a raw Lottie animation resource and
 * an optional dialog. Equality and hashing are written by hand over all seven properties, so two
 * intros with the same texts, animation and dialog compare as equal. copy keeps every text and the
 * animation and swaps only the dialog.
 */
package com.welrora.sdk.internal

import androidx.annotation.RawRes

internal class IntroState(
    val title: StringResource,
    val subtitle: StringResource,
    val description: StringResource,
    val primaryButtonText: StringResource,
    val secondaryButtonText: StringResource,
    @RawRes val lottieRawRes: Int,
    val dialog: DocumentListener? = null,
) : ScreenContent {

    /**
     * Two intros are equal only when every property matches, which includes both dialogs being
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntroState) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (primaryButtonText != other.primaryButtonText) return false
        if (secondaryButtonText != other.secondaryButtonText) return false
        if (lottieRawRes != other.lottieRawRes) return false
        if (dialog != other.dialog) return false

        return true
    }

    /**
     * Combines the property hashes with the multiplier 31; a null dialog contributes 0, because
     * hashCode on a null Kotlin value returns 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + primaryButtonText.hashCode()
        result = 31 * result + secondaryButtonText.hashCode()
        result = 31 * result + lottieRawRes.hashCode()
        result = 31 * result + dialog.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(title=$title, subtitle=$subtitle, description=$description, " +
                "primaryButtonText=$primaryButtonText, " +
                "secondaryButtonText=$secondaryButtonText, " +
                "lottieRawRes=$lottieRawRes, dialog=$dialog)"
    }

    /**
     * The same texts with another dialog, or none.
     */
    fun copy(dialog: DocumentListener?) =
        IntroState(title, subtitle, description, primaryButtonText, secondaryButtonText, lottieRawRes, dialog)
}
