/*
 * Supplies an MrzDetectionAreaProvider built by DocumentModule from the document scanner data
 * source. Each get() resolves the data source and calls the module again, and a null result raises
 * NullPointerException. ManualStepMrzExtractorFactory takes a provider of this type as its first
 * input.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MrzDetectionAreaProviderFactory implements Factory<MrzDetectionAreaProvider> {
  private final DocumentModule module;

  private final Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider;

  public MrzDetectionAreaProviderFactory(DocumentModule module,
      Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider) {
    this.module = module;
    this.scannerDataSourceProvider = scannerDataSourceProvider;
  }

  @Override
  public MrzDetectionAreaProvider get() {
    return provideMrzDetectionAreaProvider(module, scannerDataSourceProvider.get());
  }

  public static MrzDetectionAreaProvider provideMrzDetectionAreaProvider(DocumentModule instance,
      ScannerDataSource<DocumentScannerConfig> scannerDataSource) {
    // Null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideMrzDetectionAreaProvider(scannerDataSource));
  }
}
