/*
 * Assembles the document Scanner, typed on DocumentScannerStep, from eight collaborators through
 * DocumentModule. get() resolves, in order, the video recorder control, the document step context,
 * the step interactor, the timestamp provider, the location provider, the timer provider, the
 * scanner repository and the coroutine context. It passes them to the static provideScanner, which
 * forwards them in the same order to the module and throws NullPointerException if the module
 * returns null. The arguments are positional, so adding or reordering a dependency means updating
 * the constructor, get(), provideScanner and the module call together.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.TimestampProvider;
import com.welrora.core.location.LocationProvider;
import com.welrora.vision.document.DocumentScannerStep;
import com.welrora.vision.internal.domain.repo.ScannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("unchecked")
public final class DocumentScannerStepFactory implements Factory<Scanner<DocumentScannerStep>> {
  private final DocumentModule module;

  private final Provider<VideoRecorderControl> videoRecorderControlProvider;

  /**
   * Document-specific context; the selfie scanner factory takes a callback proxy in this position
   * instead.
   */
  private final Provider<DocumentStepContext> documentStepContextProvider;

  /**
   * The interactor is typed on DocumentScannerStep, so a selfie interactor cannot be bound here.
   */
  private final Provider<ScannerStepInteractor<DocumentScannerStep>> scannerStepInteractorProvider;

  private final Provider<TimestampProvider> timestampProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<ScannerTimerProvider> scannerTimerProvider;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  /**
   * Coroutine context, passed last to the module.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  public DocumentScannerStepFactory(DocumentModule module,
      Provider<VideoRecorderControl> videoRecorderControlProvider,
      Provider<DocumentStepContext> documentStepContextProvider,
      Provider<ScannerStepInteractor<DocumentScannerStep>> scannerStepInteractorProvider,
      Provider<TimestampProvider> timestampProvider,
      Provider<LocationProvider> locationProvider,
      Provider<ScannerTimerProvider> scannerTimerProvider,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.module = module;
    this.videoRecorderControlProvider = videoRecorderControlProvider;
    this.documentStepContextProvider = documentStepContextProvider;
    this.scannerStepInteractorProvider = scannerStepInteractorProvider;
    this.timestampProvider = timestampProvider;
    this.locationProvider = locationProvider;
    this.scannerTimerProvider = scannerTimerProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public Scanner<DocumentScannerStep> get() {
    // Providers are resolved left to right; if one throws, the later ones are not resolved and no
    // scanner is built.
    return provideScanner(module, videoRecorderControlProvider.get(), documentStepContextProvider.get(), scannerStepInteractorProvider.get(), timestampProvider.get(), locationProvider.get(), scannerTimerProvider.get(), scannerRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static Scanner<DocumentScannerStep> provideScanner(DocumentModule instance,
      VideoRecorderControl videoRecorderControl, DocumentStepContext documentStepContext,
      ScannerStepInteractor<DocumentScannerStep> scannerStepInteractor,
      TimestampProvider timestampProvider, LocationProvider locationProvider,
      ScannerTimerProvider scannerTimerProvider, ScannerRepository scannerRepository,
      CoroutineContext coroutineContext) {
    // A null result from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideScanner$fourthline_vision_release(videoRecorderControl, documentStepContext, scannerStepInteractor, timestampProvider, locationProvider, scannerTimerProvider, scannerRepository, coroutineContext));
  }
}
