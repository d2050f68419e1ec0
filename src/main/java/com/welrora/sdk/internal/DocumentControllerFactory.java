/*
 * Supplies DocumentMainRepository values from DocumentModule.provideDocumentController, calling
 * the module afresh on every get.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentControllerFactory implements Factory<DocumentMainRepository> {
  private final DocumentModule module;

  public DocumentControllerFactory(DocumentModule module) {
    this.module = module;
  }

  public static DocumentMainRepository provideDocumentController(DocumentModule instance) {
    // A null from the module becomes a NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentController());
  }

  @Override
  public DocumentMainRepository get() {
    return provideDocumentController(module);
  }

  /**
   * Equivalent to calling the constructor; it stores the module without calling it.
   */
  public static DocumentControllerFactory create(DocumentModule module) {
    return new DocumentControllerFactory(module);
  }
}
