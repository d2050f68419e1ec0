/*
 * Declares the Dagger subcomponent that supplies the camera, preview, analytics, debug and
 * view-model objects that a document scanning step needs, typed to DocumentScannerStep. Its
 * bindings come from DocumentModule, which the Builder receives through documentModule() before
 * build() creates the subcomponent.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.internal.camera.CameraFocusManager
import com.welrora.vision.internal.camera.encoder.MediaCodecDataSource
import dagger.Subcomponent

@Subcomponent(
  modules = [
    DocumentModule::class
  ]
)
internal interface DocumentScannerSubcomponent : VisionDependencies<DocumentScannerStep> {

  override val cameraFocusManager: CameraFocusManager

  override val debugConsumer: DebugConsumer

  @Deprecated("Should be removed when migration to Vision View Composable is done")
  override val legacyPreviewCalculator: LegacyPreviewCalculator

  override val mediaCodecDataSource: MediaCodecDataSource

  override val previewCalculator: PreviewCalculator

  override val visionAnalytics: VisionAnalytics

  /**
   * Narrows the shared view model to document steps.
   */
  override val visionViewModel: VisionViewModel<DocumentScannerStep>

  @Subcomponent.Builder
  interface Builder {
    fun documentModule(module: DocumentModule): Builder
    fun build(): DocumentScannerSubcomponent
  }
}
