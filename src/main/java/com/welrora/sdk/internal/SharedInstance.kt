/*
 * A single shared object that serves as an IntroAction value.
 */
package com.welrora.sdk.internal

internal object SharedInstance : IntroAction
