/*
 * Stateless singleton QesError subtype with no message, so all uses share one instance.
 */
package com.welrora.orca.qes

public object InvalidAccessCode : QesError()
