/*
 * Builds the ImageToDocumentDetectionInteractor that DocumentModule assembles from eight
 * collaborators: a document ScannerDataSource, an ImageTooDarkConsumer, a TextRecognizerDetector,
 * an MrzCandidateInteractor, an MrzDetectionAreaProvider, an MrzDetectionInteractor, VisionInfo
 * and a DebugConsumer. The constructor only stores providers. get() resolves every one of them and
 * passes the results, with the held module, to the static method, which calls
 * provideImageToDocumentDetectionInteractor and rejects a null result.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;
import com.welrora.vision.document.internal.detector.TextRecognizerDetector;
import com.welrora.vision.document.internal.domain.ImageToDocumentDetectionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideImageToDocumentDetectionInteractorFactory implements Factory<ImageToDocumentDetectionInteractor> {
    private final DocumentModule module;
    /**
     * Typed to DocumentScannerConfig; the type argument is part of the binding key, which keeps it
     * apart from the ScannerDataSource typed to SelfieScannerConfig.
     */
    private final Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider;
    private final Provider<ImageTooDarkConsumer> imageTooDarkConsumerProvider;
    private final Provider<TextRecognizerDetector> textRecognizerDetectorProvider;
    private final Provider<MrzCandidateInteractor> mrzCandidateInteractorProvider;
    /**
     * Holds a provider of the MrzDetectionAreaProvider object itself, so get() on this field
     * returns that object, not a detection area.
     */
    private final Provider<MrzDetectionAreaProvider> mrzDetectionAreaProvider;
    private final Provider<MrzDetectionInteractor> mrzDetectionInteractorProvider;
    private final Provider<VisionInfo> visionInfoProvider;
    private final Provider<DebugConsumer> debugConsumerProvider;

    /**
     * Parameter order is positional and has to stay in line with the get() call and the static
     * method's parameter list.
     */
    public ProvideImageToDocumentDetectionInteractorFactory(DocumentModule module, Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider, Provider<ImageTooDarkConsumer> imageTooDarkConsumerProvider, Provider<TextRecognizerDetector> textRecognizerDetectorProvider, Provider<MrzCandidateInteractor> mrzCandidateInteractorProvider, Provider<MrzDetectionAreaProvider> mrzDetectionAreaProvider, Provider<MrzDetectionInteractor> mrzDetectionInteractorProvider, Provider<VisionInfo> visionInfoProvider, Provider<DebugConsumer> debugConsumerProvider) {
        this.module = module;
        this.scannerDataSourceProvider = scannerDataSourceProvider;
        this.imageTooDarkConsumerProvider = imageTooDarkConsumerProvider;
        this.textRecognizerDetectorProvider = textRecognizerDetectorProvider;
        this.mrzCandidateInteractorProvider = mrzCandidateInteractorProvider;
        this.mrzDetectionAreaProvider = mrzDetectionAreaProvider;
        this.mrzDetectionInteractorProvider = mrzDetectionInteractorProvider;
        this.visionInfoProvider = visionInfoProvider;
        this.debugConsumerProvider = debugConsumerProvider;
    }

    @Override
    public ImageToDocumentDetectionInteractor get() {
        // Evaluated left to right: the scanner data source is resolved first and the DebugConsumer
        // last. If any provider throws, the remaining ones are not asked and nothing is built;
        // each successful call yields a new interactor.
        return provideImageToDocumentDetectionInteractor(module, scannerDataSourceProvider.get(), imageTooDarkConsumerProvider.get(), textRecognizerDetectorProvider.get(), mrzCandidateInteractorProvider.get(), mrzDetectionAreaProvider.get(), mrzDetectionInteractorProvider.get(), visionInfoProvider.get(), debugConsumerProvider.get());
    }

    public static ImageToDocumentDetectionInteractor provideImageToDocumentDetectionInteractor(DocumentModule documentModule, ScannerDataSource<DocumentScannerConfig> scannerDataSource, ImageTooDarkConsumer imageTooDarkConsumer, TextRecognizerDetector textRecognizerDetector, MrzCandidateInteractor mrzCandidateInteractor, MrzDetectionAreaProvider mrzDetectionAreaProvider, MrzDetectionInteractor mrzDetectionInteractor, VisionInfo visionInfo, DebugConsumer debugConsumer) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(documentModule.provideImageToDocumentDetectionInteractor(scannerDataSource, imageTooDarkConsumer, textRecognizerDetector, mrzCandidateInteractor, mrzDetectionAreaProvider, mrzDetectionInteractor, visionInfo, debugConsumer));
    }
}
