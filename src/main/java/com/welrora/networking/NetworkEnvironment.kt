package com.welrora.networking

/**
 * The signing server environment a product talks to.
 */
public sealed class NetworkEnvironment {
    public object Production : NetworkEnvironment()

    public object Sandbox : NetworkEnvironment()

    /**
     * No server: the flow runs on built-in delayed stubs while [useStubs] is true (read by
     * reflection when the component is created).
     */
    public object Mock : NetworkEnvironment() {
        private val useStubs: Boolean = true
    }
}
