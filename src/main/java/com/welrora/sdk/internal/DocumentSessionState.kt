/*
 * Active and Closed are singletons that serve both as view effects and as intro navigation
 * targets.
 */
package com.welrora.sdk.internal

internal sealed interface DocumentSessionState : ViewEffect, DocumentIntroContract.Nav {
    object Active : DocumentSessionState
    object Closed : DocumentSessionState
}
