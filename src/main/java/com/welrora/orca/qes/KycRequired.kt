package com.welrora.orca.qes

/**
 * The signature needs a completed identity check (KYC) first.
 */
public object KycRequired : QesError()
