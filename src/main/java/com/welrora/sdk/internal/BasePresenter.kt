package com.welrora.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the presenters: [stateHolder] holds the screen's state, [onEvent] takes its events and
 * [sendEffect] sends it one-off effects. Work started with launch runs in [coroutineScope].
 */
abstract class BasePresenter<Event, State, Effect>(
    coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope {

    /** Builds the state the screen starts with. */
    protected abstract val viewStateProvider: () -> State

    protected val stateHolder: MutableStateFlow<State> by lazy { MutableStateFlow(viewStateProvider()) }

    private val effects = Channel<Effect>(Channel.BUFFERED)

    val viewState: StateFlow<State>
        get() = stateHolder

    /** The effects in the order they were sent, each delivered once. */
    val effect: Flow<Effect> = effects.receiveAsFlow()

    abstract fun onEvent(event: Event)

    protected fun sendEffect(builder: () -> Effect) {
        val effect = builder()
        launch { effects.send(effect) }
    }
}
