package com.welrora.orca.kyc

/**
 * Sealed, so subclasses must be declared in this module and package.
 */
public sealed class KycError(override val message: String? = null) : Throwable(message)
