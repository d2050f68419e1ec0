package com.welrora.orca.qes

/**
 * The user left the signing flow.
 */
public object Canceled : QesError()
