package com.welrora.sdk.internal;

import dagger.internal.Factory;

/**
 * One shared, stateless factory, but each get() still builds a new PdfPreviewAnalytics.
 */
public final class DocumentViewTrackerFactory implements Factory<PdfPreviewAnalytics> {
  public static DocumentViewTrackerFactory instance() {
    return Holder.INSTANCE;
  }

  public static PdfPreviewAnalytics newInstance() {
    return new PdfPreviewAnalytics();
  }

  @Override
  public PdfPreviewAnalytics get() {
    return newInstance();
  }

  private static final class Holder {
    private static final DocumentViewTrackerFactory INSTANCE = new DocumentViewTrackerFactory();
  }
}
