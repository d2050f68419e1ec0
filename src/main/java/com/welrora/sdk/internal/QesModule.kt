/*
 * Dagger module that turns the SDK config, customization and completion block into singleton
 * bindings: one shared flow-params object, a result callback and the policy step as the root
 * screen class.
 */
package com.welrora.sdk.internal

import com.welrora.orca.qes.QesCompletionBlock
import com.welrora.orca.qes.QesConfig
import com.welrora.orca.qes.QesCustomizationConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class QesModule(
    qesConfig: QesConfig,
    customizationConfig: QesCustomizationConfig,
    completionBlock: QesCompletionBlock
) {

    /**
     * One QesFlowParams instance backs both the FlavorProvider and QesFlowParams bindings, so
     * both resolve to the same object.
     */
    private val qesController =
        QesFlowParams(customizationConfig.flavor, completionBlock, qesConfig)

    @Provides
    @Singleton
    fun provideQesFlow(): FlavorProvider = qesController

    @Provides
    @Singleton
    fun provideResultCallback(): ResultCallback<Result<NfcResult>> = QesResultCallback(qesController.completionBlock)

    @Provides
    @Singleton
    fun provideQesController(): QesFlowParams = qesController

    @Provides
    @Singleton
    fun provideRootScreenClass(): Class<out Step> = Step.PolicyStep::class.java
}
