/*
 * Supplies a DebugConsumer by calling ScannerModule's provideDebugConsumer with no inputs. get()
 * goes through the null check, so a null from the module raises NullPointerException.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugConsumerFactory implements Factory<DebugConsumer> {
  private final ScannerModule module;

  public DebugConsumerFactory(ScannerModule module) {
    this.module = module;
  }

  @Override
  public DebugConsumer get() {
    return provideDebugConsumer(module);
  }

  public static DebugConsumerFactory create(ScannerModule module) {
    return new DebugConsumerFactory(module);
  }

  /**
   * The static form lets a caller use a module instance directly, without this factory.
   */
  public static DebugConsumer provideDebugConsumer(ScannerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugConsumer());
  }
}
