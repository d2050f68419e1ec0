/*
 * Sealed Throwable base for QES errors; the optional message is also passed to Throwable.
 */
package com.welrora.orca.qes

public sealed class QesError(override val message: String? = null) : Throwable(message)
