package com.welrora.sdk.internal

/**
 * Effects that end the KYC flow: a dismiss, or a result that is also NfcIntroContract navigation.
 */
internal sealed interface KycEvent : ViewEffect {

    public data object Dismiss : KycEvent

    public sealed interface Result : KycEvent, NfcIntroContract.Nav {
        public data object Cancelled : Result
        public data object Success : Result
        public data object Failure : Result
    }
}
