/*
 * Starts the Cordova host under Robolectric and checks which plugin class each service name maps
 * to, then how a call to an unregistered service is answered.
 */
package com.torbetia.wuplus.eu

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsAndRegistersBothPluginsFromConfigXml() {
        val host = CordovaHost()
        val services = host.pluginEntries.associate { it.service to it.pluginClass }
        assertEquals("com.welrora.cordovaplugin.Fourthline", services["Fourthline"])
        assertEquals("com.plugin.googlepay.GooglePayIssuer", services["GooglePayIssuer"])

        // An unknown service gets exactly one reply, and it is a failure; single() throws if there
        // are none or more than one.
        host.exec("NoSuchService", "anything")
        val reply = host.awaitReplies().single()
        assertEquals("Class not found", reply.message)
        assertTrue(!reply.ok)
    }
}
