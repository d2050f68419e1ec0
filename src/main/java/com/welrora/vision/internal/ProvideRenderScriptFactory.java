/*
 * Supplies an Android RenderScript from CoreModule.provideRenderScript, given the Context that
 * get() resolves on each call.
 */
package com.welrora.vision.internal;

import android.content.Context;
import android.renderscript.RenderScript;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRenderScriptFactory implements Factory<RenderScript> {
    private final CoreModule module;
    private final Provider<Context> contextProvider;

    public ProvideRenderScriptFactory(CoreModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RenderScript get() {
        return provideRenderScript(module, contextProvider.get());
    }

    public static RenderScript provideRenderScript(CoreModule coreModule, Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null; each
        // get() asks the module again instead of reusing an earlier RenderScript.
        return Preconditions.checkNotNullFromProvides(coreModule.provideRenderScript(context));
    }
}
