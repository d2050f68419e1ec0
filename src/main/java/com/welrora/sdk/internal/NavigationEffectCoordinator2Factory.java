/*
 * Creates a new NavigationEffectCoordinator2 on each get() by calling its constructor with the
 * DocumentTypeRepository taken from the injected provider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationEffectCoordinator2Factory implements Factory<NavigationEffectCoordinator2> {
  private final Provider<DocumentTypeRepository> documentTypeRepositoryProvider;

  public NavigationEffectCoordinator2Factory(
      Provider<DocumentTypeRepository> documentTypeRepositoryProvider) {
    this.documentTypeRepositoryProvider = documentTypeRepositoryProvider;
  }

  @Override
  public NavigationEffectCoordinator2 get() {
    // This factory adds no caching, so whether repeated calls share one repository depends only on
    // the provider passed to create.
    return provide(documentTypeRepositoryProvider.get());
  }

  public static NavigationEffectCoordinator2Factory create(
      Provider<DocumentTypeRepository> documentTypeRepositoryProvider) {
    return new NavigationEffectCoordinator2Factory(documentTypeRepositoryProvider);
  }

  public static NavigationEffectCoordinator2 provide(DocumentTypeRepository documentTypeRepository) {
    return new NavigationEffectCoordinator2(documentTypeRepository);
  }
}
