/*
 * A closed set of two singleton error-result markers: Start and Finish.
 */
package com.welrora.sdk.internal

internal sealed interface ErrorResult {

    data object Start : ErrorResult
    data object Finish : ErrorResult
}
