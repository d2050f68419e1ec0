package com.welrora.orca.document

/**
 * All possible errors that may occur during the document flow.
 */
public sealed class DocumentError(override val message: String? = null) : Throwable(message)
