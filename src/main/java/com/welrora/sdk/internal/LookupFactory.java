/*
 * Builds a Lookup straight from its constructor with the ResultCallback2 read from the provider;
 * no null check is applied, since a constructor cannot return null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookupFactory implements Factory<Lookup> {
  private final Provider<ResultCallback2> resultCallback2Provider;

  public LookupFactory(Provider<ResultCallback2> resultCallback2Provider) {
    this.resultCallback2Provider = resultCallback2Provider;
  }

  @Override
  public Lookup get() {
    return provide(resultCallback2Provider.get());
  }

  public static LookupFactory create(Provider<ResultCallback2> resultCallback2Provider) {
    return new LookupFactory(resultCallback2Provider);
  }

  public static Lookup provide(ResultCallback2 resultCallback2) {
    return new Lookup(resultCallback2);
  }
}
