/*
 * get() resolves the SignatureRepository, QesDownloadSignDocumentWorker and
 * LegalDocumentDownloader providers on every call, in that order. It then passes them through the
 * static provideSignatureDetailsSource to CredentialModule.provideSignatureDetailsSource. Nothing
 * is cached, and create(...) only wraps the constructor.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SignatureDetailsSource from CredentialModule. It uses a repository, a
 * QesDownloadSignDocumentWorker and LegalDocumentDownloader.
 */
public final class SignatureDetailsSourceFactory implements Factory<SignatureDetailsSource> {
  private final CredentialModule module;

  private final Provider<SignatureRepository> signatureRepositoryProvider;

  private final Provider<QesDownloadSignDocumentWorker> signatureSessionProvider;

  private final Provider<LegalDocumentDownloader> signatureSettingsProvider;

  /**
   * Providers are stored unresolved, so constructing the factory builds nothing.
   */
  public SignatureDetailsSourceFactory(CredentialModule module,
      Provider<SignatureRepository> signatureRepositoryProvider,
      Provider<QesDownloadSignDocumentWorker> signatureSessionProvider,
      Provider<LegalDocumentDownloader> signatureSettingsProvider) {
    this.module = module;
    this.signatureRepositoryProvider = signatureRepositoryProvider;
    this.signatureSessionProvider = signatureSessionProvider;
    this.signatureSettingsProvider = signatureSettingsProvider;
  }

  @Override
  public SignatureDetailsSource get() {
    // If one provider throws, the later ones are not resolved and the module is not called.
    return provideSignatureDetailsSource(module, signatureRepositoryProvider.get(), signatureSessionProvider.get(), signatureSettingsProvider.get());
  }

  public static SignatureDetailsSourceFactory create(CredentialModule module,
      Provider<SignatureRepository> signatureRepositoryProvider,
      Provider<QesDownloadSignDocumentWorker> signatureSessionProvider,
      Provider<LegalDocumentDownloader> signatureSettingsProvider) {
    return new SignatureDetailsSourceFactory(module, signatureRepositoryProvider, signatureSessionProvider, signatureSettingsProvider);
  }

  /**
   * Usable directly with instances in hand; the module receives them in the order get() resolves
   * them.
   */
  public static SignatureDetailsSource provideSignatureDetailsSource(CredentialModule module,
      SignatureRepository signatureRepository, QesDownloadSignDocumentWorker signatureSession,
      LegalDocumentDownloader signatureSettings) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSignatureDetailsSource(signatureRepository, signatureSession, signatureSettings));
  }
}
