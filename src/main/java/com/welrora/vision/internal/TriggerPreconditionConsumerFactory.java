/*
 * Supplies a TriggerPreconditionConsumer by passing a ScannerRepository to CoreModule. get() is
 * declared above the fields but reads them normally. It resolves the repository on each call, and
 * the static method throws NullPointerException if the module returns null.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.domain.TriggerPreconditionConsumer;
import com.welrora.vision.internal.domain.repo.ScannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TriggerPreconditionConsumerFactory implements Factory<TriggerPreconditionConsumer> {
  @Override
  public TriggerPreconditionConsumer get() {
    return provideTriggerPreconditionConsumer(module, repositoryProvider.get());
  }

  private final CoreModule module;

  /**
   * Repository provider, resolved anew on every get().
   */
  private final Provider<ScannerRepository> repositoryProvider;

  public TriggerPreconditionConsumerFactory(CoreModule module,
      Provider<ScannerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TriggerPreconditionConsumer provideTriggerPreconditionConsumer(
      CoreModule instance, ScannerRepository repository) {
    // Null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideTriggerPreconditionConsumer(repository));
  }
}
