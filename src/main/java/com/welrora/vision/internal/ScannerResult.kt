/*
 * Groups the step results, scanner metadata and a nullable video URI.
 */
package com.welrora.vision.internal

import com.welrora.vision.ScannerMetadata
import java.net.URI

internal open class ScannerResult(
    open val stepResults: List<StepResult>,
    open val metadata: ScannerMetadata,
    open val videoUrl: URI?
)
