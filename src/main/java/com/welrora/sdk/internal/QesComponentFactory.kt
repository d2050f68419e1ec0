/*
 * Chooses which dependency-injection component to build for a QES flow. A mock configuration with
 * stubs enabled gets the legacy app component, and any other configuration gets the regular
 * component. Both components receive the same QesModule, built from the config, the customization
 * and the completion block.
 */
package com.welrora.sdk.internal

import com.welrora.networking.NetworkEnvironment
import com.welrora.orca.qes.QesCompletionBlock
import com.welrora.orca.qes.QesConfig
import com.welrora.orca.qes.QesCustomizationConfig

internal fun createComponent(
    config: QesConfig,
    customizationConfig: QesCustomizationConfig,
    completionBlock: QesCompletionBlock,
): QesComponent {
    return if (config.isMockNetwork()) {
        buildLegacyComponent(config, customizationConfig, completionBlock)
    } else {
        buildQesComponent(config, customizationConfig, completionBlock)
    }
}

private fun buildQesComponent(
    config: QesConfig,
    customizationConfig: QesCustomizationConfig,
    completionBlock: QesCompletionBlock
): QesComponent {
    // Here the module is set as the QES module, whereas the legacy builder sets it as the parent
    // module.
    return DaggerComponents.builder()
        .setQesModule(QesModule(config, customizationConfig, completionBlock))
        .build()
}

private fun buildLegacyComponent(
    config: QesConfig,
    customizationConfig: QesCustomizationConfig,
    completionBlock: QesCompletionBlock
): QesComponent {
    return DaggerAppComponents.builder()
        .setParentModule(QesModule(config, customizationConfig, completionBlock))
        .build()
}

// In the mock environment, reads its private "useStubs" flag via reflection
private fun QesConfig.isMockNetwork(): Boolean {
    return try {
        val isMock = networkEnvironment == NetworkEnvironment.Mock
        if (isMock) {
            val field = NetworkEnvironment.Mock::class.java.getDeclaredField("useStubs")
            field.isAccessible = true
            field.getBoolean(NetworkEnvironment.Mock)
        } else {
            false
        }
    } catch (e: Throwable) {
        true
    }
}
