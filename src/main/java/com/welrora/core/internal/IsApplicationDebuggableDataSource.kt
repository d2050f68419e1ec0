package com.welrora.core.internal

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Reads whether the app was built debuggable; test-only entry points check it.
 */
class IsApplicationDebuggableDataSource {
    fun isApplicationDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
