/*
 * Builds a TagReaderService from an NfcImageConverter through NfcModule.provideTagReader. get()
 * fetches a converter from its provider on each call. The NFC component instead passes one
 * straight from ProvideImageConverterFactory into the static method.
 */
package com.welrora.nfc.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTagReaderFactory implements Factory<TagReaderService> {
  private final NfcModule module;

  private final Provider<NfcImageConverter> imageConverterProvider;

  public ProvideTagReaderFactory(NfcModule module, Provider<NfcImageConverter> imageConverterProvider) {
    this.module = module;
    this.imageConverterProvider = imageConverterProvider;
  }

  public static TagReaderService provideTagReader(NfcModule instance, NfcImageConverter imageConverter) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagReader(imageConverter));
  }

  @Override
  public TagReaderService get() {
    return provideTagReader(module, imageConverterProvider.get());
  }
}
