/*
 * Supplies an OtpVerifier from InitialStateModule.provideOtpVerifier() alone, with no provider
 * inputs. get() delegates to the static method.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOtpVerifierFromInitialStateFactory implements Factory<OtpVerifier> {
  private final InitialStateModule initialStateModule;

  public ProvideOtpVerifierFromInitialStateFactory(InitialStateModule initialStateModule) {
    this.initialStateModule = initialStateModule;
  }

  public static OtpVerifier provideOtpVerifier(InitialStateModule initialStateModule) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(initialStateModule.provideOtpVerifier());
  }

  @Override
  public OtpVerifier get() {
    return provideOtpVerifier(initialStateModule);
  }

  public static ProvideOtpVerifierFromInitialStateFactory create(InitialStateModule initialStateModule) {
    return new ProvideOtpVerifierFromInitialStateFactory(initialStateModule);
  }
}
