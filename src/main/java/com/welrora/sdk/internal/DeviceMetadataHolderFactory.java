/*
 * Wraps a DeviceMetadata value in a DeviceMetadataHolder: get reads the metadata provider and
 * hands the value to newInstance, which calls the holder's constructor.
 */
package com.welrora.sdk.internal;

import com.welrora.core.DeviceMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMetadataHolderFactory implements Factory<DeviceMetadataHolder> {
    private final Provider<DeviceMetadata> metadataProvider;

    public DeviceMetadataHolderFactory(Provider<DeviceMetadata> provider) {
        this.metadataProvider = provider;
    }

    @Override // javax.inject.Provider
    public DeviceMetadataHolder get() {
        // The provider is read on each call, so each holder gets whatever metadata the provider
        // returns at that moment.
        return newInstance(this.metadataProvider.get());
    }

    public static DeviceMetadataHolderFactory create(Provider<DeviceMetadata> provider) {
        return new DeviceMetadataHolderFactory(provider);
    }

    public static DeviceMetadataHolder newInstance(DeviceMetadata metadata) {
        return new DeviceMetadataHolder(metadata);
    }
}
