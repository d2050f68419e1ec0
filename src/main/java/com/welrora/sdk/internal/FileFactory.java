/*
 * Provides a File by passing an Android Context to an SdkModule provide method and returning the
 * File it gives back.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FileFactory implements Factory<File> {

    private final SdkModule container;

    private final Provider<Context> contextProvider;

    public FileFactory(SdkModule container, Provider<Context> contextProvider) {
        this.container = container;
        this.contextProvider = contextProvider;
    }

    @Override
    public File get() {
        // The Context is taken from its provider on each call and the File is not kept, so any
        // reuse lives in the module or the component scope.
        return provideFile(this.container, this.contextProvider.get());
    }

    public static FileFactory create(SdkModule container, Provider<Context> contextProvider) {
        return new FileFactory(container, contextProvider);
    }

    public static File provideFile(SdkModule container, Context context) {
        // A null File from the module raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideFourthlineDirectory(context));
    }
}
