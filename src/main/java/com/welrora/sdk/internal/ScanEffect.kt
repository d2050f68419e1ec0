/*
 * Scan screen effects: retry and success also serve as PersonalDetailsContract.Nav results, while
 * close is a plain ScanEffect.
 */
package com.welrora.sdk.internal

internal sealed interface ScanEffect : ViewEffect {

    sealed interface ScanResultEffect : ScanEffect, PersonalDetailsContract.Nav {
        object ScanRetryEffect : ScanResultEffect
        object ScanSuccessEffect : ScanResultEffect
    }

    object ScanCloseEffect : ScanEffect
}
