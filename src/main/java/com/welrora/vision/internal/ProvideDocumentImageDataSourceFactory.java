/*
 * Builds the ImageDataSource for the document scanner by passing an Android ImageReader, a Handler
 * and a CoroutineContext to DocumentModule.provideImageDataSource. get() resolves those three
 * providers in that order, and the static method rejects a null result.
 */
package com.welrora.vision.internal;

import android.media.ImageReader;
import android.os.Handler;

import com.welrora.vision.internal.datasource.ImageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ProvideDocumentImageDataSourceFactory implements Factory<ImageDataSource> {
    private final DocumentModule module;
    private final Provider<ImageReader> imageReaderProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;

    public ProvideDocumentImageDataSourceFactory(DocumentModule module, Provider<ImageReader> imageReaderProvider, Provider<Handler> handlerProvider, Provider<CoroutineContext> coroutineContextProvider) {
        this.module = module;
        this.imageReaderProvider = imageReaderProvider;
        this.handlerProvider = handlerProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public ImageDataSource get() {
        // Each call resolves the three providers again and builds another data source; nothing
        // here keeps the result between calls.
        return provideImageDataSource(module, imageReaderProvider.get(), handlerProvider.get(), coroutineContextProvider.get());
    }

    public static ImageDataSource provideImageDataSource(DocumentModule documentModule, ImageReader imageReader, Handler handler, CoroutineContext coroutineContext) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(documentModule.provideImageDataSource(imageReader, handler, coroutineContext));
    }
}
