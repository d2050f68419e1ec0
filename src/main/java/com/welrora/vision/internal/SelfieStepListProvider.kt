/*
 * Builds the ordered list of selfie step interactors for the configured liveness check.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.LivenessCheckType
import com.welrora.vision.selfie.SelfieScannerStep

internal class SelfieStepListProvider(
  private val mandatoryStepInteractor: SelfieAutomaticStepInteractor<SelfieScannerStep>,
  private val livenessCheckStepInteractors: List<SelfieAutomaticStepInteractor<SelfieScannerStep>>,
  private val livenessCheckType: LivenessCheckType
) : StepsSource<List<SelfieAutomaticStepInteractor<SelfieScannerStep>>> {
  override fun get(): List<SelfieAutomaticStepInteractor<SelfieScannerStep>> = when (livenessCheckType) {
    // The mandatory step always comes first, and the liveness steps follow in a new random order
    // on each get() call. Any new LivenessCheckType value needs its own branch here, or the when
    // will not compile.
    LivenessCheckType.HEAD_TURN -> listOf(mandatoryStepInteractor) + livenessCheckStepInteractors.shuffled()
  }
}
