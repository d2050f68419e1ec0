package com.welrora.orca.document

/**
 * All possible errors that may occur during the document flow.
 */
public sealed class DocumentError(override val message: String? = null) : Throwable(message)

/**
 * The user left the document flow before it was complete.
 */
public object Canceled : DocumentError()

public object DocumentExpired : DocumentError()
public object DocumentTypeNotSupported : DocumentError()
public object DocumentTypeInvalid : DocumentError()
public object IssuingCountryNotSupported : DocumentError()
public object NationalityNotSupported : DocumentError()
public object PersonNotAdult : DocumentError()

/**
 * This is an error that happens when an unexpected error occurs; reason is the failure's message,
 * null when it had none.
 */
public data class Unexpected(
    val reason: String?,
) : DocumentError(reason)
