/*
 * Declares a stateless singleton that implements IntroAction and adds no members.
 */
package com.welrora.sdk.internal

object DefaultValueParser : IntroAction
