package com.welrora.sdk.internal

/**
 * Interface used as result callback. This interface is used to return and process result. Implementation of this interface is
 * callback specific.
 *
 * @param T The type of the result returned by the callback.
 */
internal interface ResultCallback<in T : Any> {

    /**
     * Method used for returning and processing the result.
     *
     * @param result the result of the operation.
     */
    fun onResult(result: T)
}
