/*
 * Single-method callback that receives TIN details; as a fun interface it can be passed as a
 * lambda.
 */
package com.welrora.sdk.internal

internal fun interface TinDetailsCallback {
    fun onTinDetails(tinDetails: TinDetailsResult)
}
