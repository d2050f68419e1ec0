/*
 * Provides a SuggestionsView by handing an ItemFilter, a CountryComparator and a deferred
 * Resources lookup to SdkModule.provideCountryPicker. get() resolves the three providers in order
 * and passes them positionally to the static providePageRenderer.
 */
package com.welrora.sdk.internal;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class PageRendererFactory implements Factory<SuggestionsView> {

    private final SdkModule container;

    private final Provider<ItemFilter> sessionProvider;

    private final Provider<CountryComparator> settingsProvider;

    /**
     * Function0<Resources> is a Kotlin no-argument function, so Resources arrive as a lambda the
     * view can call later rather than as a value fixed at injection time.
     */
    private final Provider<Function0<Resources>> resourcesProvider;

    public PageRendererFactory(SdkModule container, Provider<ItemFilter> sessionProvider, Provider<CountryComparator> settingsProvider, Provider<Function0<Resources>> resourcesProvider) {
        this.container = container;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public SuggestionsView get() {
        // All three dependencies are requested anew on each call.
        return providePageRenderer(this.container, this.sessionProvider.get(), this.settingsProvider.get(), this.resourcesProvider.get());
    }

    public static PageRendererFactory create(SdkModule container, Provider<ItemFilter> sessionProvider, Provider<CountryComparator> settingsProvider, Provider<Function0<Resources>> resourcesProvider) {
        return new PageRendererFactory(container, sessionProvider, settingsProvider, resourcesProvider);
    }

    public static SuggestionsView providePageRenderer(SdkModule container, ItemFilter session, CountryComparator settings, Function0<Resources> resources) {
        // If provideCountryPicker returns null, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(container.provideCountryPicker(session, settings, resources));
    }
}
