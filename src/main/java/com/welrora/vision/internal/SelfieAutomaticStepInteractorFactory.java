/*
 * Assembles the automatic selfie step interactor, typed on SelfieScannerStep, from ten
 * collaborators through SelfieModule. get() resolves, in order, the face detector, frame source,
 * image processor, step sink, lighting checker, face-too-far check, face-too-close check, warning
 * interactor, cropped scanner and face detection processor. It passes them to the static
 * provideSelfieAutomaticStepInteractor, which forwards them in the same order to the module and
 * throws NullPointerException if the module returns null. Only providers are held, so nothing is
 * resolved until get() runs, and every get() resolves all ten again. All argument lists are
 * positional, so adding or reordering a collaborator means changing the fields, the constructor,
 * get(), the static method and the module call together.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerStep;
import com.welrora.vision.selfie.internal.domain.SelfieCroppedScanner;
import com.welrora.vision.selfie.internal.domain.image.FaceDetectionProcessor;
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooCloseCheck;
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooFarCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelfieAutomaticStepInteractorFactory implements Factory<SelfieAutomaticStepInteractor<SelfieScannerStep>> {
  private final SelfieModule module;

  /**
   * Face detector, the first input in every argument list here.
   */
  private final Provider<SelfieFaceDetector> faceDetectorProvider;

  /**
   * Frame source, the second positional input.
   */
  private final Provider<SelfieFrameSource> frameSourceProvider;

  private final Provider<SelfieImageProcessor> imageProcessorProvider;

  /**
   * Step sink passed to the module.
   */
  private final Provider<SelfieStepSink> stepSinkProvider;

  /**
   * Lighting checker, passed just before the two face distance checks.
   */
  private final Provider<SelfieLightingChecker> lightingCheckerProvider;

  /**
   * The too-far and too-close checks have different types, so swapping them is caught at compile
   * time.
   */
  private final Provider<FaceTooFarCheck> faceTooFarCheckProvider;

  private final Provider<FaceTooCloseCheck> faceTooCloseCheckProvider;

  private final Provider<SelfieWarningInteractor> warningInteractorProvider;

  /**
   * Cropped scanner passed to the module.
   */
  private final Provider<SelfieCroppedScanner> croppedScannerProvider;

  /**
   * Face detection processor, the last positional input.
   */
  private final Provider<FaceDetectionProcessor> faceDetectionProcessorProvider;

  public SelfieAutomaticStepInteractorFactory(SelfieModule module,
      Provider<SelfieFaceDetector> faceDetectorProvider,
      Provider<SelfieFrameSource> frameSourceProvider,
      Provider<SelfieImageProcessor> imageProcessorProvider,
      Provider<SelfieStepSink> stepSinkProvider,
      Provider<SelfieLightingChecker> lightingCheckerProvider,
      Provider<FaceTooFarCheck> faceTooFarCheckProvider,
      Provider<FaceTooCloseCheck> faceTooCloseCheckProvider,
      Provider<SelfieWarningInteractor> warningInteractorProvider,
      Provider<SelfieCroppedScanner> croppedScannerProvider,
      Provider<FaceDetectionProcessor> faceDetectionProcessorProvider) {
    this.module = module;
    this.faceDetectorProvider = faceDetectorProvider;
    this.frameSourceProvider = frameSourceProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.stepSinkProvider = stepSinkProvider;
    this.lightingCheckerProvider = lightingCheckerProvider;
    this.faceTooFarCheckProvider = faceTooFarCheckProvider;
    this.faceTooCloseCheckProvider = faceTooCloseCheckProvider;
    this.warningInteractorProvider = warningInteractorProvider;
    this.croppedScannerProvider = croppedScannerProvider;
    this.faceDetectionProcessorProvider = faceDetectionProcessorProvider;
  }

  @Override
  public SelfieAutomaticStepInteractor<SelfieScannerStep> get() {
    // Providers are resolved left to right; if any throws, the ones after it are not resolved and
    // no interactor is built.
    return provideSelfieAutomaticStepInteractor(module, faceDetectorProvider.get(), frameSourceProvider.get(), imageProcessorProvider.get(), stepSinkProvider.get(), lightingCheckerProvider.get(), faceTooFarCheckProvider.get(), faceTooCloseCheckProvider.get(), warningInteractorProvider.get(), croppedScannerProvider.get(), faceDetectionProcessorProvider.get());
  }

  public static SelfieAutomaticStepInteractor<SelfieScannerStep> provideSelfieAutomaticStepInteractor(
      SelfieModule instance, SelfieFaceDetector selfieFaceDetector,
      SelfieFrameSource selfieFrameSource, SelfieImageProcessor selfieImageProcessor,
      SelfieStepSink selfieStepSink, SelfieLightingChecker selfieLightingChecker,
      FaceTooFarCheck faceTooFarCheck, FaceTooCloseCheck faceTooCloseCheck,
      SelfieWarningInteractor warningInteractor, SelfieCroppedScanner croppedScanner,
      FaceDetectionProcessor faceDetectionProcessor) {
    // A null result from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieAutomaticStepInteractor(selfieFaceDetector, selfieFrameSource, selfieImageProcessor, selfieStepSink, selfieLightingChecker, faceTooFarCheck, faceTooCloseCheck, warningInteractor, croppedScanner, faceDetectionProcessor));
  }
}
