/*
 * Provides a Backoff by passing a File, fetched from its provider on each get, to
 * SdkModule.provideStorage.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StorageFactory implements Factory<Backoff> {
  private final SdkModule module;

  /**
   * Not resolved at construction; the File is only requested inside get.
   */
  private final Provider<File> fileProvider;

  public StorageFactory(SdkModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public Backoff get() {
    return provideStorage(module, fileProvider.get());
  }

  public static StorageFactory create(SdkModule module, Provider<File> fileProvider) {
    return new StorageFactory(module, fileProvider);
  }

  public static Backoff provideStorage(SdkModule instance, File file) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(file));
  }
}
