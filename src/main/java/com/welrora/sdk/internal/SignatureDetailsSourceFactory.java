package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SignatureDetailsSource from CredentialModule. It uses a repository, a
 * SignatureSession and SignatureSettings.
 */
public final class SignatureDetailsSourceFactory implements Factory<SignatureDetailsSource> {
  private final CredentialModule module;

  private final Provider<SignatureRepository> signatureRepositoryProvider;

  private final Provider<SignatureSession> signatureSessionProvider;

  private final Provider<SignatureSettings> signatureSettingsProvider;

  public SignatureDetailsSourceFactory(CredentialModule module,
      Provider<SignatureRepository> signatureRepositoryProvider,
      Provider<SignatureSession> signatureSessionProvider,
      Provider<SignatureSettings> signatureSettingsProvider) {
    this.module = module;
    this.signatureRepositoryProvider = signatureRepositoryProvider;
    this.signatureSessionProvider = signatureSessionProvider;
    this.signatureSettingsProvider = signatureSettingsProvider;
  }

  /**
   * The session is fetched from its provider on each call. The source is therefore built with
   * whatever session that provider yields at call time.
   */
  @Override
  public SignatureDetailsSource get() {
    return provideSignatureDetailsSource(module, signatureRepositoryProvider.get(), signatureSessionProvider.get(), signatureSettingsProvider.get());
  }

  public static SignatureDetailsSourceFactory create(CredentialModule module,
      Provider<SignatureRepository> signatureRepositoryProvider,
      Provider<SignatureSession> signatureSessionProvider,
      Provider<SignatureSettings> signatureSettingsProvider) {
    return new SignatureDetailsSourceFactory(module, signatureRepositoryProvider, signatureSessionProvider, signatureSettingsProvider);
  }

  public static SignatureDetailsSource provideSignatureDetailsSource(CredentialModule module,
      SignatureRepository signatureRepository, SignatureSession signatureSession,
      SignatureSettings signatureSettings) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSignatureDetailsSource(signatureRepository, signatureSession, signatureSettings));
  }
}
