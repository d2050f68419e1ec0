package com.welrora.sdk.internal

/**
 * Where a KYC screen asks to go: back to its intro, or on to the scanner.
 */
internal sealed interface KycNavigation : Marker {
    sealed interface Destination : KycNavigation {
        object Intro : Destination
        object Scanner : Destination
    }
}
