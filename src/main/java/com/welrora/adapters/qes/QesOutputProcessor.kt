package com.welrora.adapters.qes

interface QesOutputProcessor {
    /**
     * The result is untyped. QesBridge passes its string to onSuccess, and only a thrown JsonError
     * reaches onFailure.
     */
    fun handle(qesResult: Any?): String
}
