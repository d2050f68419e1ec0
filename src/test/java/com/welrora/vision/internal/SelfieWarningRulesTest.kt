/*
 * Passes FaceDetection lists, built by face from box corners, to SelfieFrameSource together with
 * the area and to FaceTooFarCheck, which reads the area through dataSource, and compares the
 * warnings returned.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerWarning
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooFarCheck
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The selfie scanner's warning rules on faces found in a 100x100 content detection area.
 */
class SelfieWarningRulesTest {
    private val area = MrzBox(0, 0, 100, 100)
    private val dataSource = object : ScannerDataSource<SelfieScannerConfig> {
        override val shouldStartAutomatically = true
        override fun config() = SelfieScannerConfig()
        override fun contentDetectionArea() = area
    }

    private fun face(left: Int, top: Int, right: Int, bottom: Int) = FaceDetection(MrzBox(left, top, right, bottom), 0f)

    @Test
    fun noFaceAndFaceOutOfTheArea() = runBlocking {
        assertEquals(listOf(SelfieScannerWarning.FACE_NOT_DETECTED), SelfieFrameSource().process(emptyList<FaceDetection>() to area))
        // The box reaches x = 120, past the area's right edge at 100.
        assertEquals(listOf(SelfieScannerWarning.FACE_NOT_IN_FRAME), SelfieFrameSource().process(listOf(face(60, 20, 120, 80)) to area))
    }

    @Test
    fun faceBelowAFifthOfTheAreaIsTooFar() = runBlocking {
        // A 20x20 box in the 100x100 area; the 50x50 box below gives no warning, and
        // SelfieFrameSource returns nothing for this far face.
        val far = listOf(face(40, 40, 60, 60))
        assertEquals(listOf(SelfieScannerWarning.FACE_TOO_FAR), FaceTooFarCheck(dataSource).process(far))
        assertEquals(emptyList<SelfieScannerWarning>(), SelfieFrameSource().process(far to area))
        assertEquals(emptyList<SelfieScannerWarning>(), FaceTooFarCheck(dataSource).process(listOf(face(20, 20, 70, 70))))
    }
}
