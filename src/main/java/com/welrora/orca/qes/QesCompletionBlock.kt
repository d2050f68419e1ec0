package com.welrora.orca.qes

/**
 * This block is invoked when QES flow ends.
 *
 * `Result.success` The QES process was completed successfully.
 *
 * `Result.failure<QesError>` The QES process stopped due to an error.
 */
public fun interface QesCompletionBlock {
    /**
     * Success carries only Unit; a failure holds a QesError subtype.
     */
    public fun onResult(result: Result<Unit>)
}
