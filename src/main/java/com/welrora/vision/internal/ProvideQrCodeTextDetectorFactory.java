/*
 * Wraps an ML Kit BarcodeScanner in a BarcodeScannerDetector through
 * MlKitModule.provideQrCodeTextDetector, also passing a PlayServicesAvailabilityDataSource; get()
 * resolves both providers and calls the static method.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.internal.detector.BarcodeScannerDetector;
import com.google.mlkit.vision.barcode.BarcodeScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideQrCodeTextDetectorFactory implements Factory<BarcodeScannerDetector> {
    private final MlKitModule module;
    private final Provider<BarcodeScanner> barcodeScannerProvider;
    private final Provider<PlayServicesAvailabilityDataSource> playServicesProvider;

    public ProvideQrCodeTextDetectorFactory(MlKitModule module, Provider<BarcodeScanner> barcodeScannerProvider, Provider<PlayServicesAvailabilityDataSource> playServicesProvider) {
        this.module = module;
        this.barcodeScannerProvider = barcodeScannerProvider;
        this.playServicesProvider = playServicesProvider;
    }

    @Override
    public BarcodeScannerDetector get() {
        // Resolves the scanner first, then the availability source; every call resolves them again
        // and builds a separate detector.
        return provideQrCodeTextDetector(module, barcodeScannerProvider.get(), playServicesProvider.get());
    }

    public static BarcodeScannerDetector provideQrCodeTextDetector(MlKitModule mlKitModule, BarcodeScanner barcodeScanner, PlayServicesAvailabilityDataSource playServicesAvailabilityDataSource) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideQrCodeTextDetector(barcodeScanner, playServicesAvailabilityDataSource));
    }
}
