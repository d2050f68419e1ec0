package com.welrora.sdk.internal

import androidx.lifecycle.ViewModel

// Viewmodel that will hold and notify all listeners when it's required.
internal class ListenerViewModel : ViewModel(), ListenerRegistry {

    private val listeners = mutableListOf<() -> Unit>()

    override fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /**
     * Each listener runs once on clearing, in add order; the list is then emptied.
     */
    override fun onCleared() {
        super.onCleared()
        listeners.forEach { it.invoke() }
        listeners.clear()
    }
}
