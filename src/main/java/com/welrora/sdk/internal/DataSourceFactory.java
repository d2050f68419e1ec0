/*
 * Dagger factory that gets a DataSource from ErrorPopupModule2; get() goes through the static
 * provideDataSource, so both paths make the same module call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DataSource from ErrorPopupModule2.provideDataSource. Each get() calls the module
 * again.
 */
public final class DataSourceFactory implements Factory<DataSource> {
  private final ErrorPopupModule2 module;

  public DataSourceFactory(ErrorPopupModule2 module) {
    this.module = module;
  }

  @Override
  public DataSource get() {
    return provideDataSource(module);
  }

  public static DataSourceFactory create(ErrorPopupModule2 module) {
    return new DataSourceFactory(module);
  }

  public static DataSource provideDataSource(ErrorPopupModule2 instance) {
    // A null from the module throws here through Dagger's checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource());
  }
}
