package com.welrora.vision.internal;

import android.content.Context;
import android.renderscript.RenderScript;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRenderScriptFactory implements Factory<RenderScript> {
    /**
     * Creates the RenderScript for the given Context. Throws NullPointerException if CoreModule
     * returns null.
     */
    public static RenderScript provideRenderScript(CoreModule coreModule, Context context) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideRenderScript(context));
    }
}
