/*
 * Fluent builder that takes an activity module and a navigation module, then produces an
 * ActivityComponent.
 */
package com.welrora.sdk.internal

internal interface ComponentBuilder {
    fun withActivityModule(activityModule: ActivityModule): ComponentBuilder
    fun withNavigationModule(navigationModule: OrcaNavigationModule): ComponentBuilder
    fun build(): ActivityComponent
}
