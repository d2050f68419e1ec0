/*
 * Turns a QesFlowConfig into calls on the Orca QES step. In test mode it only calls testMe.
 * Otherwise it checks the required fields and builds the library configuration and customization,
 * and present gets a forwarder that relays the result to onQesCompleted.
 */
package com.welrora.scanners.config.orca.qes

import android.content.Context
import com.welrora.networking.NetworkEnvironment
import com.welrora.orca.Orca
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.qes.AccessCodeSource
import com.welrora.orca.qes.qes
import com.welrora.orca.qes.QesCustomizationConfig
import com.welrora.scanners.config.orca.flavor.extensions.toOrcaFlavor

object QesLauncher {

    fun launch(context: Context, flowConfig: QesFlowConfig, onQesCompleted: QesCompletionCallback) {
        val step = Orca.qes(context)
        // Only an explicit true selects test mode, so false and null both take the configured
        // path.
        if (flowConfig.enableTestMe == true) {
            step.testMe()
        } else {
            val configuration = flowConfig.configuration ?:
            throw IllegalStateException("Parameter configuration is non optional in non testMe mode.")
            // These checks run in order, so the first null field determines the exception message.
            // They also smart-cast the fields to non-null below.
            configuration.accessCode ?: throw IllegalStateException("Parameter accessCode is non optional.")
            configuration.mobilePhoneNumber ?: throw IllegalStateException("Parameter mobilePhoneNumber is non optional.")
            configuration.networkEnvironment ?: throw IllegalStateException("Parameter networkEnvironment is non optional.")

            // A null customization or flavor falls back to OrcaFlavor().
            val orcaFlavor = flowConfig.customization?.flavor?.toOrcaFlavor(context) ?: OrcaFlavor()

            step.configure(
                config = com.welrora.orca.qes.QesConfig(
                    networkEnvironment = when (configuration.networkEnvironment) {
                        // The when is used as a value, so it must stay exhaustive. A new
                        // NetworkEnvironment constant needs a branch here.
                        NetworkEnvironment.Mock -> NetworkEnvironment.Mock
                        NetworkEnvironment.Production -> NetworkEnvironment.Production
                        NetworkEnvironment.Sandbox -> NetworkEnvironment.Sandbox
                    },
                    accessCodeSource = AccessCodeSource.Value(configuration.accessCode.value?.code!!),
                    mobilePhoneNumber = configuration.mobilePhoneNumber
                )
            ).customize(
                config = QesCustomizationConfig(
                    flavor = orcaFlavor
                )
            ).present(
                action = QesCompletionForwarder(onQesCompleted)
            )
        }
    }
}
