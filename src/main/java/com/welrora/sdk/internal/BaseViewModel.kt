package com.welrora.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: holds the screen's state, takes its events and sends it
 * one-off effects. Work started with launch runs in the given [coroutineScope].
 */
abstract class BaseViewModel<Event, UiState, Effect>(
    coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope {

    /** Builds the state the screen starts with; read once, when the state is first needed. */
    protected abstract val viewStateProvider: () -> UiState

    private val mutableViewState by lazy { MutableStateFlow(viewStateProvider()) }

    private val effects = Channel<Effect>(Channel.BUFFERED)

    val viewState: StateFlow<UiState>
        get() = mutableViewState

    /** The effects in the order they were set, each delivered once. */
    val effect: Flow<Effect> = effects.receiveAsFlow()

    abstract fun handleEvent(event: Event)

    fun setEvent(event: Event) = handleEvent(event)

    fun currentState(): UiState = mutableViewState.value

    protected fun setState2(reducer: UiState.() -> UiState) {
        mutableViewState.value = currentState().reducer()
    }

    protected fun setEffect2(builder: () -> Effect) {
        val effect = builder()
        launch { effects.send(effect) }
    }
}
