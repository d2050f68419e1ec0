package com.welrora.orca.kyc

/**
 * Sealed, so subclasses must be declared in this module and package.
 */
public sealed class KycError(override val message: String? = null) : Throwable(message)

/**
 * The user left the KYC flow before it was complete.
 */
public object Canceled : KycError()

public object DocumentExpired : KycError()
public object DocumentTypeNotSupported : KycError()
public object DocumentTypeInvalid : KycError()
public object IssuingCountryNotSupported : KycError()
public object NationalityNotSupported : KycError()
public object PersonNotAdult : KycError()

/**
 * This is an error that happens when an unexpected error occurs; reason is the failure's message,
 * null when it had none.
 */
public data class Unexpected(
    val reason: String?,
) : KycError(reason)
