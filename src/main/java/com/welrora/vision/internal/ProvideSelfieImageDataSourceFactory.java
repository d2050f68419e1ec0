/*
 * Builds the selfie scanner's ImageDataSource by passing an Android ImageReader, a Handler and a
 * CoroutineContext to SelfieModule.provideImageDataSource; it follows the same steps as
 * ProvideDocumentImageDataSourceFactory but goes through SelfieModule.
 */
package com.welrora.vision.internal;

import android.media.ImageReader;
import android.os.Handler;

import com.welrora.vision.internal.datasource.ImageDataSource;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ProvideSelfieImageDataSourceFactory implements Factory<ImageDataSource> {
    private final SelfieModule module;
    private final Provider<ImageReader> imageReaderProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;

    public ProvideSelfieImageDataSourceFactory(SelfieModule module, Provider<ImageReader> imageReaderProvider, Provider<Handler> handlerProvider, Provider<CoroutineContext> coroutineContextProvider) {
        this.module = module;
        this.imageReaderProvider = imageReaderProvider;
        this.handlerProvider = handlerProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public ImageDataSource get() {
        // Resolved left to right: the reader, then the handler, then the context. Each call builds
        // a new data source, and nothing is kept between calls.
        return provideImageDataSource(module, imageReaderProvider.get(), handlerProvider.get(), coroutineContextProvider.get());
    }

    public static ImageDataSource provideImageDataSource(SelfieModule selfieModule, ImageReader imageReader, Handler handler, CoroutineContext coroutineContext) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(selfieModule.provideImageDataSource(imageReader, handler, coroutineContext));
    }
}
