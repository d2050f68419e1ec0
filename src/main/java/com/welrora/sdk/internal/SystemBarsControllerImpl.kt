/*
 * Hides the system bars while a screen is started and restores them on stop, using the window of
 * the Activity behind the nav host's context. onStart lets the bars reappear briefly on a swipe;
 * onStop resets the default behaviour and shows them again, so the two calls are meant to be
 * paired.
 */
package com.welrora.sdk.internal

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
import androidx.navigation.NavHostController

internal class SystemBarsControllerImpl(private val navHostController: NavHostController) :
    SystemBarsControl {
    override fun onStart() {
        insetsController(navHostController)?.apply {
            systemBarsBehavior = BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(systemBars())
        }
    }

    override fun onStop() {
        insetsController(navHostController)?.apply {
            systemBarsBehavior = BEHAVIOR_DEFAULT
            show(systemBars())
        }
    }

    private fun insetsController(navHost: NavHostController): WindowInsetsControllerCompat? {
        // If the context is not an Activity, both onStart and onStop do nothing.
        val window = (navHost.context as? Activity)?.window
        return window?.let { WindowCompat.getInsetsController(window, it.decorView) }
    }
}
