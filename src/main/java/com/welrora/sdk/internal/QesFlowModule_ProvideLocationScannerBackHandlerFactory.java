/*
 * A Dagger factory builds a DocumentBinder from QesFlowModule.provideLocationScannerBackHandler.
 * The constructor and create() only store the module and the two providers. get() resolves the
 * error handler first, then the location scanner tracker, and passes them to the static proxy
 * method. That static method is the only place the module is called, so direct callers hit the
 * same null check.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a DocumentBinder from the QES error handler and the location scanner tracker.
 * ProvideLocationBackHandlerFactory also produces the DocumentBinder type, through FlowModule.
 */
public final class QesFlowModule_ProvideLocationScannerBackHandlerFactory implements Factory<DocumentBinder> {
  private final QesFlowModule module;

  /**
   * The type limits the handler this binder receives to errors of type QesError2.
   */
  private final Provider<ErrorHandler<QesError2>> errorHandlerProvider;

  private final Provider<LocationScannerTracker> locationScannerTrackerProvider;

  public QesFlowModule_ProvideLocationScannerBackHandlerFactory(QesFlowModule module,
      Provider<ErrorHandler<QesError2>> errorHandlerProvider,
      Provider<LocationScannerTracker> locationScannerTrackerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationScannerTrackerProvider = locationScannerTrackerProvider;
  }

  @Override
  public DocumentBinder get() {
    // Nothing is kept between calls. Each get() asks both providers again and calls the module
    // again, so any reuse comes from how the providers are scoped.
    return proxyProvideLocationScannerBackHandler(module, errorHandlerProvider.get(), locationScannerTrackerProvider.get());
  }

  public static QesFlowModule_ProvideLocationScannerBackHandlerFactory create(QesFlowModule module,
      Provider<ErrorHandler<QesError2>> errorHandlerProvider,
      Provider<LocationScannerTracker> locationScannerTrackerProvider) {
    // Creating the factory reads neither provider, so no dependency is built before get().
    return new QesFlowModule_ProvideLocationScannerBackHandlerFactory(module, errorHandlerProvider, locationScannerTrackerProvider);
  }

  public static DocumentBinder proxyProvideLocationScannerBackHandler(QesFlowModule instance,
      ErrorHandler<QesError2> errorHandler, LocationScannerTracker locationScannerTracker) {
    // A null binder from provideLocationScannerBackHandler raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationScannerBackHandler(errorHandler, locationScannerTracker));
  }
}
