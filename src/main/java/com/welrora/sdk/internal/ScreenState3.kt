/*
 * Holds a screen's title, subtitle and description resources, a Lottie animation raw resource id,
 * and labels for two buttons.
 */
package com.welrora.sdk.internal

internal data class ScreenState3(
    val title: StringResource,
    val subtitle: StringResource,
    val description: StringResource,
    val lottieRawRes: Int,
    val primaryButtonText: StringResource,
    val secondaryButtonText: StringResource
) : ScreenContent {

    /**
     * The string begins with "State" rather than the class name, unlike the default data class
     * output.
     */
    override fun toString(): String =
        "State(title=$title, subtitle=$subtitle, description=$description, lottieRawRes=$lottieRawRes, " +
            "primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText)"
}
