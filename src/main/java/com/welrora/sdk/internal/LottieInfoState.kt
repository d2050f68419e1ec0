/*
 * Holds the text resources and raw animation resource for an info screen, exposed as
 * ScreenContent.
 */
package com.welrora.sdk.internal

import androidx.annotation.RawRes

data class LottieInfoState(
    val title: StringResource,
    val subtitle: StringResource,
    val description: StringResource,
    val primaryButtonText: StringResource,
    @RawRes val lottieRawRes: Int
) : ScreenContent {

    /**
     * Prints under the label State, not the class name, and includes every constructor property.
     */
    override fun toString(): String =
        "State(title=$title, subtitle=$subtitle, description=$description, primaryButtonText=$primaryButtonText, lottieRawRes=$lottieRawRes)"
}
