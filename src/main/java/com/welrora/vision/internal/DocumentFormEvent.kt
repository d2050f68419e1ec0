package com.welrora.vision.internal

/**
 * Marks a pipeline stage that works on whole camera images.
 */
interface DocumentFormEvent
