/*
 * Builds a SelfieScannerStore2 directly around an Attachment.Selfie taken from a provider, with no
 * module involved.
 */
package com.welrora.sdk.internal;

import com.welrora.kyc.Attachment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieFactory implements Factory<SelfieScannerStore2> {
    private final Provider<Attachment.Selfie> selfieProvider;

    public SelfieFactory(Provider<Attachment.Selfie> provider) {
        this.selfieProvider = provider;
    }

    @Override
    public SelfieScannerStore2 get() {
        // Builds a new store on each call, around whatever selfie the provider returns at that
        // moment.
        return provideSelfie(this.selfieProvider.get());
    }

    public static SelfieFactory create(Provider<Attachment.Selfie> provider) {
        return new SelfieFactory(provider);
    }

    public static SelfieScannerStore2 provideSelfie(Attachment.Selfie selfie) {
        // No null check is needed on the result because a constructor cannot return null. The
        // selfie itself is passed through without a check.
        return new SelfieScannerStore2(selfie);
    }
}
