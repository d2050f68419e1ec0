package com.torbetia.wuplus.eu

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.welrora.nfc.internal.ChipStandIn
import com.welrora.nfc.internal.ShadowChipIsoDep
import com.welrora.sdk.internal.ShadowPdfDocument
import com.welrora.sdk.internal.ShadowPdfProcessor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The run command (README): plays the web page's part once. It starts the app, sends one call as
 * cordova.exec(service, action, [arg]) would, prints every reply, and applies the user's steps to each
 * screen the call opens, printing its texts and saving a PNG of it. Not part of the test suite.
 *
 * -Drun.service, -Drun.action, -Drun.args (a JSON array, or @file holding one),
 * -Drun.steps ("tap:Text;type:Label=value;back;wait:500", applied in order; a Compose field's label is its
 * text or placeholder; "focus" and "done" focus the screen's only field and press its keyboard's Done key),
 * -Drun.out (PNG folder),
 * -Drun.features (system features the device has, e.g. "android.hardware.nfc,android.hardware.nfc.hce"),
 * -Drun.grant (permissions the user has given, e.g. "android.permission.CAMERA").
 * -Drun.location: "lat,lng" grants the location permission and gives that fix, "off" grants it with
 * location services off, "denied" refuses the permission when asked; the step "locate:lat,lng" (or
 * "locate:off") does the same only then.
 * -Drun.chip: "documentNumber,birth yyMMdd,expiry yyMMdd" switches NFC on (with -Drun.features=android.hardware.nfc)
 * and makes a passport chip issued for that key (a fourth value: its CAN, for PACE; a driving licence MRZ alone: a
 * licence chip); the step "tag" holds it to the device.
 * The step "frames:<folder or files>" gives -Dvision.frames a new value for the scanners started after it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowChipIsoDep::class, ShadowPdfProcessor::class, ShadowPdfDocument::class])
class Run {

    private val out = File(System.getProperty("run.out", "target/run"))
    private var shots = 0
    private var built: Any? = null

    @Test
    fun run() {
        val service = System.getProperty("run.service") ?: return
        val argsText = System.getProperty("run.args", "[]")
        val args = JSONArray(if (argsText.startsWith("@")) File(argsText.substring(1)).readText() else argsText)
        // Frames only as the clock advances: a never-ending animation (a spinner) would keep idling busy.
        ShadowChoreographer.setPaused(true)
        val host = CordovaHost()
        // A device starts ML Kit through its manifest's init provider; Robolectric installs no providers.
        MlKitContext.initializeIfNeeded(host.activity.application)
        for (feature in System.getProperty("run.features", "").split(',').filter { it.isNotBlank() }) {
            shadowOf(host.activity.packageManager).setSystemFeature(feature, true)
        }
        for (permission in System.getProperty("run.grant", "").split(',').filter { it.isNotBlank() }) {
            shadowOf(host.activity.application).grantPermissions(permission)
        }
        System.getProperty("run.chip")?.split(',')?.let { key ->
            ChipStandIn.current = if (key.size == 1) ChipStandIn.licence(key[0]) else ChipStandIn.passport(key[0], key[1], key[2], key.getOrNull(3))
            shadowOf(NfcAdapter.getDefaultAdapter(host.activity.application)).setEnabled(true)
        }
        var printed = 0
        fun printReplies(wait: Long) {
            val end = System.currentTimeMillis() + wait
            while (host.awaitReplies(printed + 1, 0).size == printed && System.currentTimeMillis() < end) settle(100)
            host.replies.drop(printed).forEach { println(it) }
            printed = host.replies.size
        }
        val location = System.getProperty("run.location")
        if (location != null && location != "denied") giveLocation(host, location)
        println("exec $service.${System.getProperty("run.action")} $args")
        host.exec(service, System.getProperty("run.action", ""), args)
        if (location == "denied") shadowOf(host.activity).lastRequestedPermission?.let {
            host.activity.onRequestPermissionsResult(
                it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        settle(500)
        printReplies(2000)
        var screen: Activity? = startedScreen(host.activity)
        screen?.let { show(it) }
        for (step in System.getProperty("run.steps", "").split(';').filter { it.isNotBlank() }) {
            val current = screen ?: host.activity
            println("step $step")
            val (verb, value) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "tap" -> {
                    val view = findText(current.window.decorView, value)
                    val all = composeNodes(current.window.decorView).toList()
                    // The last node with the text (or an icon's description): a popup's button, not the one under it.
                    val node = all.lastOrNull {
                        (it.text() ?: it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")) == value &&
                            SemanticsActions.OnClick in it.config
                    }
                        // A label that is not a control itself: its checkbox, the control before it.
                        ?: all.take(all.indexOfFirst { it.text() == value }.coerceAtLeast(0)).lastOrNull { SemanticsActions.OnClick in it.config }
                    // A user can't press a disabled control.
                    when {
                        view != null -> if (view.isEnabled) view.performClick() else println("  \"$value\" is disabled")
                        node == null -> println("  no \"$value\" on screen")
                        SemanticsProperties.Disabled in node.config -> println("  \"$value\" is disabled")
                        else -> node.config[SemanticsActions.OnClick].action?.invoke()
                    }
                }
                // "type:Label=@file" types the file's text (e.g. the code a local server sent by SMS).
                "type" -> value.split('=', limit = 2).let { (label, given) -> label to (if (given.startsWith("@")) File(given.substring(1)).readText().trim() else given) }.let { (label, text) ->
                    findField(current.window.decorView, label)?.setText(text)
                        ?: composeNodes(current.window.decorView).filter { SemanticsActions.SetText in it.config }.toList()
                            // A field whose label is drawn beside it (a code input) is the screen's only field.
                            .let { fields -> fields.firstOrNull { label in it.text().orEmpty()
                                || it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { placeholder -> label in placeholder.text } } ?: fields.singleOrNull() }
                            ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) }
                }
                // The screen's only field takes focus (a tap on it), or its keyboard's Done key is pressed.
                "focus", "done" -> composeNodes(current.window.decorView).filter { SemanticsActions.OnImeAction in it.config }.toList()
                    .singleOrNull()?.config?.get(if (verb == "focus") SemanticsActions.RequestFocus else SemanticsActions.OnImeAction)?.action?.invoke()
                "back" -> if (screen == null && shadowOf(host.activity).peekNextStartedActivityForResult() != null) {
                    // A screen outside the app (none here to show): leaving it answers RESULT_CANCELED.
                    val request = shadowOf(host.activity).nextStartedActivityForResult
                    shadowOf(host.activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
                } else current.onBackPressed()
                "wait" -> settle(value.toLongOrNull() ?: 500)
                "locate" -> giveLocation(host, value)
                "tag" -> shadowOf(NfcAdapter.getDefaultAdapter(host.activity.application)).dispatchTagDiscovered(ChipStandIn.tag())
                // The camera sees other frames from the next scanner on (the default flow's document, then its selfie).
                "frames" -> System.setProperty("vision.frames", value)
            }
            settle(500)
            if (screen != null && screen.isFinishing) {
                val result = shadowOf(screen)
                // Requests the screen left unanswered (a permission's) lie above its own.
                val request = generateSequence { shadowOf(host.activity).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == screen.javaClass.name }
                shadowOf(host.activity).receiveResult(request?.intent ?: screen.intent, result.resultCode, result.resultIntent)
                screen = startedScreen(host.activity)
            } else {
                screen = startedScreen(host.activity) ?: screen
            }
            show(screen ?: host.activity)
            printReplies(1000)
        }
        printReplies(500)
    }

    /** Grants the location permission and gives the fix "lat,lng", or turns location services "off". */
    private fun giveLocation(host: CordovaHost, location: String) {
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(host.activity.getSystemService(LocationManager::class.java))
        if (location == "off") manager.setLocationEnabled(false)
        else manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            location.split(',').let { latitude = it[0].toDouble(); longitude = it[1].toDouble() }
            time = System.currentTimeMillis()
        })
    }

    /** Lets [ms] of the app's clock pass, with time for its background work between frames. */
    private fun settle(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Builds the activity the app asked to start, as Android would. */
    private fun startedScreen(from: Activity): Activity? {
        // The request stays listed until its result is handed back: build each screen once.
        val started = shadowOf(from).peekNextStartedActivityForResult()?.takeIf { it !== built } ?: return null
        built = started
        val name = started.intent.component?.className ?: return null.also { println("screen outside the app: ${started.intent.action}") }
        // Its first frame comes as the clock advances.
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, started.intent)
            .setup().get().also { settle(500) }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("screen ${activity.javaClass.simpleName}: " + texts(root).joinToString(" | "))
        if (root.width > 0 && root.height > 0) {
            out.mkdirs()
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen-${++shots}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun views(view: View): Sequence<View> = sequence {
        if (view.visibility == View.VISIBLE) {
            yield(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
        }
    }

    private fun texts(root: View) = (views(root).mapNotNull { (it as? TextView)?.text?.toString() } + composeNodes(root).mapNotNull { it.text() })
        .filter { it.isNotBlank() }.toList()

    /** The nodes of each Compose screen, as accessibility sees them (a button holds its label). */
    private fun composeNodes(root: View): Sequence<SemanticsNode> =
        views(root).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(node)
        node.children.forEach { yieldAll(nodes(it)) }
    }

    private fun SemanticsNode.text() = (config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it) }
        ?: config.getOrNull(SemanticsProperties.Text))?.joinToString(" ") { it.text }

    private fun findText(root: View, text: String) = views(root).firstOrNull { (it as? TextView)?.text?.toString() == text }

    private fun findField(root: View, label: String) =
        views(root).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == label || it.contentDescription == label }
}
