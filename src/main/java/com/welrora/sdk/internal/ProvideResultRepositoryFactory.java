/*
 * Supplies a ResultCallback by calling QesModule.provideResultCallback(), with no other
 * dependencies. Each get() calls the module again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideResultRepositoryFactory implements Factory<ResultCallback> {
  private final QesModule qesModule;

  public ProvideResultRepositoryFactory(QesModule qesModule) {
    this.qesModule = qesModule;
  }

  public static ResultCallback provideResultRepository(QesModule qesModule) {
    // The method is named for a repository, but it returns the module's ResultCallback. A null
    // result throws.
    return Preconditions.checkNotNullFromProvides(qesModule.provideResultCallback());
  }

  @Override
  public ResultCallback get() {
    return provideResultRepository(qesModule);
  }

  public static ProvideResultRepositoryFactory create(QesModule qesModule) {
    return new ProvideResultRepositoryFactory(qesModule);
  }
}
