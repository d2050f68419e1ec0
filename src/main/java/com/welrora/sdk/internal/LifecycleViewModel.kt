/*
 * An abstract base view model that registers its own close as a listener on the given registry
 * during construction, so the registry can close it.
 */
package com.welrora.sdk.internal

import java.io.Closeable

import kotlinx.coroutines.CoroutineScope

@Deprecated("Viewmodels should implement EventHandler interface instead")
internal abstract class LifecycleViewModel<Event : EmptyMarker, UiState : ScreenContent, Effect : ViewEffect>(
    persistentLifecycle: ListenerRegistry,
    coroutineScope: CoroutineScope,
) : BaseViewModel<Event, UiState, Effect>(coroutineScope), Closeable {

    init {
        persistentLifecycle.addListener(::close)
    }
}
