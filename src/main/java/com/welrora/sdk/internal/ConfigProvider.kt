package com.welrora.sdk.internal

/**
 * Provider for a navigation configuration.
 */
internal interface ConfigProvider {
    /**
     * A single read-only navigation config that implementers provide.
     */
    val config: NavigationConfig?
}
