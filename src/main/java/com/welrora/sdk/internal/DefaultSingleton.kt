/*
 * Stateless singleton IntroAction; every reference is the same instance.
 */
package com.welrora.sdk.internal

object GuideIntroAction : IntroAction
