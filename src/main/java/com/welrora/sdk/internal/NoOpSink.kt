/*
 * A single shared IntroAction instance that declares no members of its own.
 */
package com.welrora.sdk.internal

internal object NoOpSink : IntroAction
