/*
 * Immutable content for an animated screen, holding a title, back-button text and an animation
 * resource id.
 */
package com.welrora.sdk.internal

data class AnimatedScreenState(
    val title: StringResource,
    val backButtonText: StringResource,
    val lottieResId: Int
) : ScreenContent {

    // Printed under the short name "State"
    override fun toString(): String =
        "State(title=$title, backButtonText=$backButtonText, lottieResId=$lottieResId)"
}
