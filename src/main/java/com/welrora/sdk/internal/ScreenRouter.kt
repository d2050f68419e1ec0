/*
 * Screen content that also names its start, next and previous screens as string resources.
 */
package com.welrora.sdk.internal

internal interface ScreenRouter : ScreenContent {

    val startScreen: StringResource

    val nextScreen: StringResource

    val previousScreen: StringResource
}
