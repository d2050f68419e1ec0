package com.welrora.sdk.internal

/**
 * Root of every product's component (selfie, document, NFC, CCR, QES, KYC). A product's builder
 * creates one and hands it to the host activity, which builds its activity-level component from it.
 */
interface QesComponent
