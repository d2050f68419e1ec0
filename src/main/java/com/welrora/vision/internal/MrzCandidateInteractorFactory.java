/*
 * Supplies an MrzCandidateInteractor by giving DocumentModule a scanner data source for
 * DocumentScannerConfig and a TimestampProvider. get() resolves the data source first and the
 * timestamp provider second. The static provideMrzCandidateInteractor throws NullPointerException
 * if the module returns null. ManualStepMrzExtractorFactory takes an interactor of this type as an
 * input.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.TimestampProvider;
import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MrzCandidateInteractorFactory implements Factory<MrzCandidateInteractor> {
  private final DocumentModule module;

  /**
   * Data source typed on DocumentScannerConfig, the same type that MrzDetectionAreaProviderFactory
   * takes.
   */
  private final Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider;

  /**
   * Timestamp source, passed alongside the data source.
   */
  private final Provider<TimestampProvider> timestampProvider;

  public MrzCandidateInteractorFactory(DocumentModule module,
      Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider,
      Provider<TimestampProvider> timestampProvider) {
    this.module = module;
    this.scannerDataSourceProvider = scannerDataSourceProvider;
    this.timestampProvider = timestampProvider;
  }

  @Override
  public MrzCandidateInteractor get() {
    return provideMrzCandidateInteractor(module, scannerDataSourceProvider.get(), timestampProvider.get());
  }

  public static MrzCandidateInteractor provideMrzCandidateInteractor(DocumentModule instance,
      ScannerDataSource<DocumentScannerConfig> scannerDataSource,
      TimestampProvider timestampProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMrzCandidateInteractor(scannerDataSource, timestampProvider));
  }
}
