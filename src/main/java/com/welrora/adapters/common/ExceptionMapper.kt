package com.welrora.adapters.common

/**
 * Turns any exception met while reading a configuration into the error reported for it; paths is
 * the JSON path being read.
 */
interface ExceptionMapper {
    fun mapException(exception: Exception, paths: List<String>): Exception
}
