/*
 * Declares an AndroidX ViewModel subclass with no members of its own.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModel

internal class IntroViewModel: ViewModel()
