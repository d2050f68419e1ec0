package com.welrora.vision.internal;

import com.welrora.vision.document.internal.detector.BarcodeScannerDetector;
import com.google.mlkit.vision.barcode.BarcodeScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQrCodeTextDetectorFactory implements Factory<BarcodeScannerDetector> {
    /**
     * Wraps the ML Kit BarcodeScanner with the Play Services availability source as a
     * BarcodeScannerDetector; null throws NullPointerException.
     */
    public static BarcodeScannerDetector provideQrCodeTextDetector(MlKitModule mlKitModule, BarcodeScanner barcodeScanner, PlayServicesAvailabilityDataSource playServicesAvailabilityDataSource) {
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideQrCodeTextDetector(barcodeScanner, playServicesAvailabilityDataSource));
    }
}
