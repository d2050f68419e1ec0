package com.welrora.orca.ccr

/**
 * The user left the CCR flow before it finished.
 */
public object Canceled : CcrError()
