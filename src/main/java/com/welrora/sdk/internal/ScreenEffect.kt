/*
 * A fixed set of singleton effects a screen can emit: dismiss, retry and confirm.
 */
package com.welrora.sdk.internal

sealed interface ScreenEffect: EmptyMarker{
    object DismissEffect: ScreenEffect
    object RetryEffect: ScreenEffect
    object ConfirmEffect: ScreenEffect
}
