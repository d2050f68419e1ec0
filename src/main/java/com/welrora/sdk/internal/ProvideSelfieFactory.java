/*
 * Supplies an Attachment.Selfie built by SelfieAttachmentModule.provideSelfie from a
 * KycFlowConfig. get() resolves the config on each call and delegates to the static method, which
 * throws NullPointerException if the module returns null.
 */
package com.welrora.sdk.internal;

import com.welrora.kyc.Attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSelfieFactory implements Factory<Attachment.Selfie> {
  private final SelfieAttachmentModule module;

  private final Provider<KycFlowConfig> configProvider;

  public ProvideSelfieFactory(SelfieAttachmentModule module, Provider<KycFlowConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Attachment.Selfie get() {
    // Since no result is cached, the next call sees a changed config from the provider.
    return provideSelfie(module, configProvider.get());
  }

  public static ProvideSelfieFactory create(SelfieAttachmentModule module, Provider<KycFlowConfig> configProvider) {
    return new ProvideSelfieFactory(module, configProvider);
  }

  public static Attachment.Selfie provideSelfie(SelfieAttachmentModule instance, KycFlowConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfie(config));
  }
}
