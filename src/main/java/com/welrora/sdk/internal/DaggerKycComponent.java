package com.welrora.sdk.internal;

import com.welrora.core.CountryNetworkModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Entry point for the KYC flow's dependency graph: a root built from KycModule2, and activity
 * components built from the root.
 */
public final class DaggerKycComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * KycModule2 is the only module the caller must supply.
   */
  public static final class Builder {
    private KycModule2 kycModule2;

    private Builder() {
    }

    public Builder kycModule2(KycModule2 kycModule2) {
      this.kycModule2 = Preconditions.checkNotNull(kycModule2);
      return this;
    }

    public KycComponent build() {
      // Throws IllegalStateException naming KycModule2 if kycModule2() was never called.
      Preconditions.checkBuilderRequirement(kycModule2, KycModule2.class);
      return new RootComponentImpl(kycModule2);
    }
  }

  /**
   * Root scope. The KycModule2 bindings are wrapped in DoubleCheck, so each is created at most once
   * per root component and shared with every activity component built from it.
   */
  private static final class RootComponentImpl implements KycComponent {
    private final RootComponentImpl rootComponent = this;

    private Provider<FlavorProvider> kycRepositoryProvider;

    private Provider<ResultCallback> resultCallbackProvider;

    private Provider<List<CountryNetworkModel>> countriesProvider;

    private Provider<KycFlowConfig> kycFlowConfigProvider;

    private Provider<Class<? extends Step>> stepClassProvider;

    private RootComponentImpl(KycModule2 module) {
      initialize(module);
    }

    /**
     * The step class reads the flow config, so it comes after it.
     */
    private void initialize(final KycModule2 module) {
      this.kycRepositoryProvider = DoubleCheck.provider(KycRepositoryFactory.create(module));
      this.resultCallbackProvider = DoubleCheck.provider(ResultCallbackFactory.create(module));
      this.countriesProvider = DoubleCheck.provider(CountryNetworkListFactory.create(module));
      this.kycFlowConfigProvider = DoubleCheck.provider(KycMainRepositoryFactory.create(module));
      this.stepClassProvider = DoubleCheck.provider(NavClassFactory.create(module, kycFlowConfigProvider));
    }
  }
}
