/*
 * Final builder step: starts the selfie flow and reports its outcome through the callback.
 */
package com.welrora.orca.selfie

interface SelfiePresentationStep {


    fun present(action: SelfieCompletionBlock)

}
