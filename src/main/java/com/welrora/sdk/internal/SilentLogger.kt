/*
 * Stateless singleton implementing IntroAction without declaring any members of its own.
 */
package com.welrora.sdk.internal

internal object SilentLogger : IntroAction
