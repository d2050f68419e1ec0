/*
 * Creates a new ProductRequestService for the given base URL on each call, by constructing
 * ServiceFactory3.
 */
package com.welrora.sdk.internal

internal object ServiceFactory2 {
    fun create(baseUrl: String): ProductRequestService = ServiceFactory3(baseUrl)
}
