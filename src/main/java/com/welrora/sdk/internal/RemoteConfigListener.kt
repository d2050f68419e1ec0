/*
 * Callback that receives a SignatureToken as the remote configuration.
 */
package com.welrora.sdk.internal

internal interface RemoteConfigListener {
    fun onRemoteConfig(remoteConfig: SignatureToken)
}
