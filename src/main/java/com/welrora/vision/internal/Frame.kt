package com.welrora.vision.internal

import com.google.mlkit.vision.common.InputImage

/**
 * One camera frame in the form the ML Kit detectors take.
 */
class Frame(val image: InputImage)
