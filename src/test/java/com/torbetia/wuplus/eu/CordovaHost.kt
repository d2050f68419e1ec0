package com.torbetia.wuplus.eu

import org.apache.cordova.CordovaActivity
import org.apache.cordova.CordovaWebView
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.NativeToJsMessageQueue
import org.apache.cordova.PluginEntry
import org.apache.cordova.PluginManager
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.LinkedList

/**
 * Plays the web page's part for tests and the run command: starts MainActivity under Robolectric,
 * sends calls as cordova.exec(service, action, args) would, through Cordova's own PluginManager,
 * and collects every reply the plugins send back.
 */
class CordovaHost {

    data class Reply(val callbackId: String, val status: Int, val message: String, val keepCallback: Boolean) {
        val ok get() = status == PluginResult.Status.OK.ordinal
        override fun toString() =
            "reply $callbackId: ${PluginResult.Status.values()[status]} $message${if (keepCallback) " (keepCallback)" else ""}"
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val webView: CordovaWebView = field(CordovaActivity::class.java, activity, "appView")
    val pluginManager: PluginManager get() = webView.pluginManager
    val pluginEntries: List<PluginEntry> = field(CordovaActivity::class.java, activity, "pluginEntries")
    private val queue: NativeToJsMessageQueue = field(CordovaWebViewImpl::class.java, webView, "nativeToJsMessageQueue")
    private var nextId = 0
    val replies = mutableListOf<Reply>()

    init {
        // cordova.js picks a bridge mode when the page loads; without one, replies are dropped.
        queue.setBridgeMode(0)
    }

    /** Sends one call and returns its callback id. */
    fun exec(service: String, action: String, args: JSONArray = JSONArray()): String {
        val callbackId = service + ++nextId
        activity.runOnUiThread { pluginManager.exec(service, action, callbackId, args.toString()) }
        idle()
        return callbackId
    }

    /** Waits until [count] replies have arrived (or [timeoutMs] passed) and returns all so far. */
    fun awaitReplies(count: Int = 1, timeoutMs: Long = 5000): List<Reply> {
        val end = System.currentTimeMillis() + timeoutMs
        while (drain() < count && System.currentTimeMillis() < end) Thread.sleep(10)
        return replies
    }

    fun idle() = ShadowLooper.idleMainLooper()

    private fun drain(): Int {
        idle()
        synchronized(queue) {
            val messages: LinkedList<Any> = field(NativeToJsMessageQueue::class.java, queue, "queue")
            for (m in messages) {
                val result: PluginResult = field(m.javaClass, m, "pluginResult") ?: continue
                val id: String = field(m.javaClass, m, "jsPayloadOrCallbackId")
                replies += Reply(id, result.status, result.strMessage ?: result.message, result.keepCallback)
            }
            messages.clear()
        }
        return replies.size
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> field(owner: Class<*>, target: Any, name: String): T =
            owner.getDeclaredField(name).apply { isAccessible = true }.get(target) as T
    }
}
