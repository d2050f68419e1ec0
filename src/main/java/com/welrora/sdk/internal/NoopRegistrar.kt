/*
 * Stateless singleton implementing CameraViewEffect and UseCaseReporter without adding members.
 */
package com.welrora.sdk.internal

internal object NoopRegistrar : CameraViewEffect, UseCaseReporter
