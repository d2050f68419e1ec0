package com.welrora.core.mrz

/**
 * A check an MRZ failed; each kind of MRZ has its own set of errors.
 */
interface ValidationError
