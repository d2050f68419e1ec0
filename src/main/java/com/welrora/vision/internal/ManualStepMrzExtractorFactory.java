/*
 * Assembles a ManualStepMrzExtractor from six collaborators through DocumentModule. get()
 * resolves, in order, the MRZ detection area provider, the MRZ detection interactor, VisionInfo,
 * the TextRecognizerDetector, the MRZ candidate interactor and the MRZ extraction step. It hands
 * them to the static provideManualStepMrzExtractor, which forwards them in the same order to the
 * module and throws NullPointerException on a null result. Factories for the detection area
 * provider and the candidate interactor also live in this package.
 */
package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.vision.ScannerImage;
import com.welrora.vision.document.internal.detector.TextRecognizerDetector;
import com.welrora.vision.document.internal.domain.ManualStepMrzExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

@SuppressWarnings("unchecked")
public final class ManualStepMrzExtractorFactory implements Factory<ManualStepMrzExtractor> {
  private final DocumentModule module;

  private final Provider<MrzDetectionAreaProvider> mrzDetectionAreaProvider;

  private final Provider<MrzDetectionInteractor> mrzDetectionInteractorProvider;

  private final Provider<VisionInfo> visionInfoProvider;

  private final Provider<TextRecognizerDetector> textRecognizerDetectorProvider;

  private final Provider<MrzCandidateInteractor> mrzCandidateInteractorProvider;

  /**
   * Extraction step typed from a pair of an Android Image and an MrzBox to a ScannerImage; a
   * binding must match this generic type exactly to be accepted.
   */
  private final Provider<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> mrzExtractionStepProvider;

  public ManualStepMrzExtractorFactory(DocumentModule module,
      Provider<MrzDetectionAreaProvider> mrzDetectionAreaProvider,
      Provider<MrzDetectionInteractor> mrzDetectionInteractorProvider,
      Provider<VisionInfo> visionInfoProvider,
      Provider<TextRecognizerDetector> textRecognizerDetectorProvider,
      Provider<MrzCandidateInteractor> mrzCandidateInteractorProvider,
      Provider<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> mrzExtractionStepProvider) {
    this.module = module;
    this.mrzDetectionAreaProvider = mrzDetectionAreaProvider;
    this.mrzDetectionInteractorProvider = mrzDetectionInteractorProvider;
    this.visionInfoProvider = visionInfoProvider;
    this.textRecognizerDetectorProvider = textRecognizerDetectorProvider;
    this.mrzCandidateInteractorProvider = mrzCandidateInteractorProvider;
    this.mrzExtractionStepProvider = mrzExtractionStepProvider;
  }

  @Override
  public ManualStepMrzExtractor get() {
    // The six providers are resolved left to right; if any of them throws, construction stops.
    return provideManualStepMrzExtractor(module, mrzDetectionAreaProvider.get(), mrzDetectionInteractorProvider.get(), visionInfoProvider.get(), textRecognizerDetectorProvider.get(), mrzCandidateInteractorProvider.get(), mrzExtractionStepProvider.get());
  }

  public static ManualStepMrzExtractor provideManualStepMrzExtractor(DocumentModule instance,
      MrzDetectionAreaProvider mrzDetectionAreaProvider,
      MrzDetectionInteractor mrzDetectionInteractor, VisionInfo visionInfo,
      TextRecognizerDetector textRecognizerDetector, MrzCandidateInteractor mrzCandidateInteractor,
      MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> mrzExtractionStep) {
    // A null result from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideManualStepMrzExtractor(mrzDetectionAreaProvider, mrzDetectionInteractor, visionInfo, textRecognizerDetector, mrzCandidateInteractor, mrzExtractionStep));
  }
}
