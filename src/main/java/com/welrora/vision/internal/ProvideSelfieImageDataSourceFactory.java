package com.welrora.vision.internal;

import android.media.ImageReader;
import android.os.Handler;

import com.welrora.vision.internal.datasource.ImageDataSource;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class ProvideSelfieImageDataSourceFactory implements Factory<ImageDataSource> {
    /**
     * Builds the selfie ImageDataSource from the ImageReader, its Handler and a coroutine context.
     * A null from SelfieModule throws NullPointerException.
     */
    public static ImageDataSource provideImageDataSource(SelfieModule selfieModule, ImageReader imageReader, Handler handler, CoroutineContext coroutineContext) {
        return Preconditions.checkNotNullFromProvides(selfieModule.provideImageDataSource(imageReader, handler, coroutineContext));
    }
}
