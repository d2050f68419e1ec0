/*
 * Provides a stateless singleton IntroAction that adds no members of its own.
 */
package com.welrora.sdk.internal

internal object PassthroughIntroAction : IntroAction
