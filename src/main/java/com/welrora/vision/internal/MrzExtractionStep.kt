package com.welrora.vision.internal

/**
 * One processing stage of the pipeline: takes an input, gives an output. start and stop do nothing
 * unless a stage holds resources.
 */
interface MrzExtractionStep<INPUT, OUTPUT> {
    fun start() = Unit

    fun stop() = Unit

    suspend fun process(input: INPUT): OUTPUT
}
