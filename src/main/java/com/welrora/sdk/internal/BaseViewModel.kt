package com.welrora.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's logic: takes the screen's events, publishes its state and sends its one-off effects
 * (navigation, dialogs). Work it launches runs in the given scope.
 */
abstract class BaseViewModel<Event, UiState, Effect>(
    coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope {

    /**
     * Builds the state the screen opens with.
     */
    abstract val viewStateProvider: () -> UiState

    abstract fun handleEvent(event: Event)

    fun setEvent(event: Event) = handleEvent(event)

    fun currentState(): UiState = state.value

    // Built on first read, so subclasses have set viewStateProvider by then.
    private val state by lazy { MutableStateFlow(viewStateProvider()) }

    private val effectChannel = Channel<Effect>(Channel.BUFFERED)

    val viewState: StateFlow<UiState> get() = state

    /**
     * Each effect is delivered once, to one collector.
     */
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    protected fun setState(reducer: UiState.() -> UiState) {
        state.update(reducer)
    }

    protected fun setEffect(builder: () -> Effect) {
        effectChannel.trySend(builder())
    }
}
