package com.welrora.sdk.internal

import android.content.Context
import android.content.Intent
import com.welrora.orca.core.internal.activity.OrcaActivity

/**
 * Starts the host activity; the flow it shows must be handed to [OrcaActivity.start] first.
 */
internal object OrcaActivityStarter {
    fun startActivity(context: Context) {
        // A context outside an activity (e.g. the application) needs a new task to start one.
        context.startActivity(Intent(context, OrcaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
