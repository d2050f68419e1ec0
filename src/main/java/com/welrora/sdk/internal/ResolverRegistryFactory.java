/*
 * Produces a FileSaver by passing a ContentResolver and an ActivityResultRegistry, both fetched
 * from providers at each get, to QesFlowModule.provideFileDownloader. Construction only stores the
 * providers, so neither Android object is requested before get runs.
 */
package com.welrora.sdk.internal;

import android.content.ContentResolver;

import androidx.activity.result.ActivityResultRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResolverRegistryFactory implements Factory<FileSaver> {
  private final QesFlowModule module;

  private final Provider<ContentResolver> resolverProvider;

  private final Provider<ActivityResultRegistry> registryProvider;

  public ResolverRegistryFactory(QesFlowModule module,
      Provider<ContentResolver> resolverProvider,
      Provider<ActivityResultRegistry> registryProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public FileSaver get() {
    // The resolver provider is asked before the registry provider; if it throws, the registry is
    // never requested.
    return provideFileSaver(module, resolverProvider.get(), registryProvider.get());
  }

  public static ResolverRegistryFactory create(QesFlowModule module,
      Provider<ContentResolver> resolverProvider,
      Provider<ActivityResultRegistry> registryProvider) {
    return new ResolverRegistryFactory(module, resolverProvider, registryProvider);
  }

  public static FileSaver provideFileSaver(QesFlowModule instance, ContentResolver resolver,
      ActivityResultRegistry registry) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileDownloader(resolver, registry));
  }
}
