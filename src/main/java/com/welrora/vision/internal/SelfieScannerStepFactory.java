/*
 * Assembles the selfie Scanner, typed on SelfieScannerStep, from eight collaborators through
 * SelfieModule. get() resolves, in order, the video recorder control, the selfie callback proxy,
 * the step interactor, the timestamp provider, the location provider, the timer provider, the
 * scanner repository and the coroutine context. It hands them to the static provideSelfieScanner,
 * which calls the module's provideScanner with the same order and throws NullPointerException if
 * the result is null. Its shape matches DocumentScannerStepFactory, except that the second input
 * is the callback proxy instead of a document step context.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.TimestampProvider;
import com.welrora.core.location.LocationProvider;
import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.internal.domain.repo.ScannerRepository;
import com.welrora.vision.selfie.SelfieScannerStep;
import com.welrora.vision.selfie.internal.SelfieScannerCallbackProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("unchecked")
public final class SelfieScannerStepFactory implements Factory<Scanner<SelfieScannerStep>> {
  private final SelfieModule module;

  /**
   * Video recorder control, the first positional input.
   */
  private final Provider<VideoRecorderControl> videoRecorderControlProvider;

  /**
   * Callback proxy; SelfieScannerCallbackProxyFactory supplies objects of this type.
   */
  private final Provider<SelfieScannerCallbackProxy> selfieScannerCallbackProxyProvider;

  /**
   * The interactor is typed on SelfieScannerStep, so a document interactor cannot be bound here.
   */
  private final Provider<ScannerStepInteractor<SelfieScannerStep>> scannerStepInteractorProvider;

  private final Provider<TimestampProvider> timestampProvider;

  private final Provider<LocationProvider> locationProvider;

  /**
   * Timer provider passed to the module.
   */
  private final Provider<ScannerTimerProvider> scannerTimerProvider;

  /**
   * Scanner repository passed to the module.
   */
  private final Provider<ScannerRepository> scannerRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public SelfieScannerStepFactory(SelfieModule module,
      Provider<VideoRecorderControl> videoRecorderControlProvider,
      Provider<SelfieScannerCallbackProxy> selfieScannerCallbackProxyProvider,
      Provider<ScannerStepInteractor<SelfieScannerStep>> scannerStepInteractorProvider,
      Provider<TimestampProvider> timestampProvider,
      Provider<LocationProvider> locationProvider,
      Provider<ScannerTimerProvider> scannerTimerProvider,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.module = module;
    this.videoRecorderControlProvider = videoRecorderControlProvider;
    this.selfieScannerCallbackProxyProvider = selfieScannerCallbackProxyProvider;
    this.scannerStepInteractorProvider = scannerStepInteractorProvider;
    this.timestampProvider = timestampProvider;
    this.locationProvider = locationProvider;
    this.scannerTimerProvider = scannerTimerProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public Scanner<SelfieScannerStep> get() {
    // Providers are resolved left to right; if one throws, the later ones are skipped and no
    // scanner is built.
    return provideSelfieScanner(module, videoRecorderControlProvider.get(), selfieScannerCallbackProxyProvider.get(), scannerStepInteractorProvider.get(), timestampProvider.get(), locationProvider.get(), scannerTimerProvider.get(), scannerRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static Scanner<SelfieScannerStep> provideSelfieScanner(SelfieModule instance,
      VideoRecorderControl videoRecorderControl,
      SelfieScannerCallbackProxy selfieScannerCallbackProxy,
      ScannerStepInteractor<SelfieScannerStep> selfieScannerStepInteractor,
      TimestampProvider timestampProvider, LocationProvider locationProvider,
      ScannerTimerProvider scannerTimerProvider, ScannerRepository scannerRepository,
      CoroutineContext coroutineContext) {
    // The module method is named provideScanner, while this static method is provideSelfieScanner;
    // a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScanner(videoRecorderControl, selfieScannerCallbackProxy, selfieScannerStepInteractor, timestampProvider, locationProvider, scannerTimerProvider, scannerRepository, coroutineContext));
  }
}
