/*
 * Supplies the camera pieces a scanner builds on: system services taken from the context, the
 * camera device and its controller, and a focus manager that drives the controller in the given
 * coroutine context. The lens facing is fixed when the module is built, through the two factory
 * functions in the companion object.
 */
package com.welrora.vision.internal

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.os.Handler
import android.view.Display
import com.welrora.vision.internal.camera.CameraController
import com.welrora.vision.internal.camera.CameraFocusManager
import com.welrora.vision.internal.camera.CameraInfoProvider
import com.welrora.vision.internal.camera.FileFrameCamera
import kotlin.coroutines.CoroutineContext

/**
 * The camera a scanner uses: the back one for documents, the front one for selfies.
 */
internal class CameraModule(val lensFacing: Int) {
    /**
     * The cast relies on CAMERA_SERVICE returning a CameraManager, which is what Android gives for
     * that service name.
     */
    fun provideCameraManager(context: Context): CameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    fun provideDisplay(context: Context): Display =
        (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)

    /**
     * The camera device and what it gives: its stand-in on this host, the same device for both.
     */
    fun provideCameraInfoProvider(
        cameraManager: CameraManager,
        display: Display,
        scannerDisplayConfig: ScannerDisplayConfig
    ): CameraInfoProvider = FileFrameCamera.device()

    /**
     * The controller comes from the same FileFrameCamera.device() call that
     * provideCameraInfoProvider uses.
     */
    fun provideCamera2(cameraManager: CameraManager, handler: Handler, cameraInfoProvider: CameraInfoProvider): CameraController =
        FileFrameCamera.device()

    /**
     * Each call builds a new focus manager for the controller it is given.
     */
    fun provideCameraFocusManager(cameraController: CameraController, coroutineContext: CoroutineContext) =
        CameraFocusManager(cameraController, coroutineContext)

    companion object {
        // Documents use the back lens and selfies the front one; lensFacing holds the camera2
        // LENS_FACING constant.
        fun documentCamera() = CameraModule(CameraCharacteristics.LENS_FACING_BACK)

        fun selfieCamera() = CameraModule(CameraCharacteristics.LENS_FACING_FRONT)
    }
}
