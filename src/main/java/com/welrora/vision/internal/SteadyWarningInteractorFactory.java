/*
 * Supplies a SteadyWarningInteractor by passing a SteadyDataSource to DocumentModule. Each get()
 * resolves the data source again. The static method calls the module's
 * provideIsSteadyWarningInteractor and rejects a null result with NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.datasource.SteadyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SteadyWarningInteractorFactory implements Factory<SteadyWarningInteractor> {
  private final DocumentModule module;

  /**
   * Data source the module receives when it builds the interactor.
   */
  private final Provider<SteadyDataSource> steadyDataSourceProvider;

  public SteadyWarningInteractorFactory(DocumentModule module,
      Provider<SteadyDataSource> steadyDataSourceProvider) {
    this.module = module;
    this.steadyDataSourceProvider = steadyDataSourceProvider;
  }

  @Override
  public SteadyWarningInteractor get() {
    return provideSteadyWarningInteractor(module, steadyDataSourceProvider.get());
  }

  public static SteadyWarningInteractor provideSteadyWarningInteractor(DocumentModule instance,
      SteadyDataSource steadyDataSource) {
    // The module method's name differs from this static method's name.
    return Preconditions.checkNotNullFromProvides(instance.provideIsSteadyWarningInteractor(steadyDataSource));
  }
}
