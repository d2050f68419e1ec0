/*
 * Declares the Dagger subcomponent that supplies the camera, preview, analytics, debug and
 * view-model objects that a selfie scanning step needs, typed to SelfieScannerStep. Its bindings
 * come from SelfieModule, which the Builder receives through selfieModule() before build() creates
 * the subcomponent.
 */
package com.welrora.vision.internal

import com.welrora.vision.internal.camera.CameraFocusManager
import com.welrora.vision.internal.camera.encoder.MediaCodecDataSource
import com.welrora.vision.internal.di.SelfieModule
import com.welrora.vision.selfie.SelfieScannerStep
import dagger.Subcomponent

@Subcomponent(
  modules = [
    SelfieModule::class
  ]
)
internal interface SelfieScannerSubcomponent : VisionDependencies<SelfieScannerStep> {

  override val cameraFocusManager: CameraFocusManager

  override val debugConsumer: DebugConsumer

  @Deprecated("Should be removed when migration to Vision View Composable is done")
  override val legacyPreviewCalculator: LegacyPreviewCalculator

  override val mediaCodecDataSource: MediaCodecDataSource

  override val previewCalculator: PreviewCalculator

  override val visionAnalytics: VisionAnalytics

  /**
   * Narrows the shared view model to selfie steps.
   */
  override val visionViewModel: VisionViewModel<SelfieScannerStep>

  @Subcomponent.Builder
  interface Builder {
    fun selfieModule(module: SelfieModule): Builder
    fun build(): SelfieScannerSubcomponent
  }
}
