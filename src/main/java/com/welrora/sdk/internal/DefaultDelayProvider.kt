/*
 * Supplies a fixed delay of 1500 milliseconds through the TimeProvider interface.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class DefaultDelayProvider @Inject constructor() : TimeProvider {

    private val delayMillis = 1500L

    override fun getDelayMillis(): Long {
        return delayMillis
    }
}
