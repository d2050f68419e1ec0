package com.welrora.vision.internal;

import android.media.ImageReader;
import android.os.Handler;

import com.welrora.vision.internal.datasource.ImageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class ProvideDocumentImageDataSourceFactory implements Factory<ImageDataSource> {
    /**
     * Builds the document ImageDataSource from the ImageReader, Handler and coroutine context. A
     * null from DocumentModule throws NullPointerException.
     */
    public static ImageDataSource provideImageDataSource(DocumentModule documentModule, ImageReader imageReader, Handler handler, CoroutineContext coroutineContext) {
        return Preconditions.checkNotNullFromProvides(documentModule.provideImageDataSource(imageReader, handler, coroutineContext));
    }
}
