/*
 * Delivers one-shot view effects through a rendezvous channel, which is exposed as a flow. emit
 * builds each effect right away and sends it from a coroutine launched in the supplied scope.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EffectHandler<Effect : ViewEffect>(
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {
    private val tag = "zc"

    private val effectChannel = Channel<Effect>()
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    fun emit(buildEffect: () -> Effect) {
        val effect = buildEffect()
        // Debug message is built but not consumed
        "setEffect(${effect})"
        // Launching keeps emit non-suspending, since a rendezvous send waits until something
        // collecting effects takes the value. receiveAsFlow hands each effect to only one
        // collector, and cancelling the scope drops any sends still pending.
        launch {
            effectChannel.send(effect)
        }
    }
}
