package com.welrora.orca.qes

/**
 * Too many wrong SMS codes were entered.
 */
public object TooManyAuthorizationAttempts : QesError()
