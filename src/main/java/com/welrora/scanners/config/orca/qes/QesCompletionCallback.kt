/*
 * Function type receiving the Result<Unit> that QesCompletionForwarder passes on.
 */
package com.welrora.scanners.config.orca.qes

typealias QesCompletionCallback = (Result<Unit>) -> Unit
