package com.welrora.orca.qes

/**
 * The SMS code was resent too many times.
 */
public object TooManyResendOtpAttempts : QesError()
