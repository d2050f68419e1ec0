package com.welrora.orca.core.internal.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.welrora.sdk.internal.ActivityModule
import com.welrora.sdk.internal.AnimatedGraph
import com.welrora.sdk.internal.ErrorPopupManager
import com.welrora.sdk.internal.OrcaNavigationModule
import com.welrora.sdk.internal.OrcaTheme
import com.welrora.sdk.internal.QesComponent
import com.welrora.sdk.internal.host

/**
 * Shows the flow of the product last handed to [start]; the flow's result finishes it.
 */
class OrcaActivity : ComponentActivity() {

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started without a flow (e.g. recreated after the process died): nothing to show.
        val flow = flow ?: return finish()
        setContent {
            val navHostController = rememberNavController()
            val hostedFlow = remember {
                flow.host(ActivityModule(this), OrcaNavigationModule(navHostController))
            }
            OrcaTheme(hostedFlow.flavor) {
                AnimatedGraph(navHostController, hostedFlow.startDestination, hostedFlow.graph)
                hostedFlow.popups?.let { ErrorPopupManager(it.inputs, it.outputs) }
            }
        }
    }

    companion object {
        private var flow: QesComponent? = null

        /**
         * Stores the product's component; the next started OrcaActivity shows its flow.
         */
        fun start(routable: QesComponent) {
            flow = routable
        }
    }
}
