package com.welrora.adapters.qes

interface QesOutputProcessor {
    /**
     * QesBridge passes the returned string to onSuccess, and only a thrown JsonError reaches
     * onFailure.
     */
    fun handle(qesResult: Result<Unit>): String
}
