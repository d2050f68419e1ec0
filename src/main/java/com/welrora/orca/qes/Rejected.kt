package com.welrora.orca.qes

/**
 * The signing server rejected the signature.
 */
public object Rejected : QesError()
