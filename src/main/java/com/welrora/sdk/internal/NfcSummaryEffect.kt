package com.welrora.sdk.internal

/**
 * The chip summary's effects: its two ways out.
 */
internal sealed interface NfcSummaryEffect : ViewEffect {
    sealed interface Navigation : NfcSummaryEffect, NfcSummaryContract.Nav {
        object Confirmed : Navigation
        object Dismissed : Navigation
    }
}
