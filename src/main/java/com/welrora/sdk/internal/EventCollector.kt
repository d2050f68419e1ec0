/*
 * Defines small generic extension helpers for enums, flows and any value.
 */
package com.welrora.sdk.internal

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Locale.ROOT makes the result independent of the device's language.
 */
internal fun Enum<*>.toLowerName(): String = this.name.lowercase(Locale.ROOT)

internal suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = onEach { action(it) }.collect()

internal val <T> T.exhaustive: T get() = this
