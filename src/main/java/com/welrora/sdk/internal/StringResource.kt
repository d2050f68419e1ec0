/*
 * Models text to display as a closed set of cases: a single resource id, a resource with String
 * format arguments, a resource with Int arguments, or no text at all. Each case that carries data
 * has hand-written equals and hashCode over its fields. The companion builds the localised and
 * String-formatted cases, and its four single-id builders produce equal LocalisedText values for
 * the same id.
 */
package com.welrora.sdk.internal

sealed interface StringResource {

    class LocalisedText(val resource: Int) : StringResource {

        override fun toString(): String {
            return "Localised(resource=$resource)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as LocalisedText

            return resource == other.resource
        }

        override fun hashCode(): Int {
            // The Int id is its own hash, which matches equals comparing only resource.
            return resource
        }
    }

    /**
     * Built empty and mutable: resource defaults to 0, and arguments must be assigned first
     * because toString and hashCode read it, as does equals when the resources match. Unassigned,
     * it throws UninitializedPropertyAccessException. Because both fields are var, changing them
     * after the object is placed in a hash set or map changes its hash.
     */
    class FormattedResourceText : StringResource {
        var resource: Int = 0
        lateinit var arguments: List<Int>

        override fun toString(): String {
            return "FormattedWithResources(resource=$resource, arguments=$arguments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as FormattedResourceText

            if (resource != other.resource) return false

            return arguments == other.arguments
        }

        override fun hashCode(): Int {
            // Example: resource 5 with arguments listOf(1, 2) gives 31 * 5 + 994 = 1149, since the
            // list's hash is 31 * (31 * 1 + 1) + 2 = 994.
            var result = resource
            result = 31 * result + arguments.hashCode()
            return result
        }
    }

    class FormattedText(val resource: Int, val arguments: List<String>) : StringResource {

        override fun toString(): String {
            return "Formatted(resource=$resource, arguments=$arguments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as FormattedText

            if (resource != other.resource) return false

            return arguments == other.arguments
        }

        override fun hashCode(): Int {
            var result = resource
            result = 31 * result + arguments.hashCode()
            return result
        }
    }

    /**
     * Singleton case for absent text; it carries no resource.
     */
    object NoText : StringResource

    companion object StringResourceFactory {
        /**
         * Callers reach the factory either directly or through this property.
         */
        val factory: StringResourceFactory get() = this

        fun localised(resource: Int): LocalisedText {
            return LocalisedText(resource)
        }

        fun fromRes(resource: Int): LocalisedText = localised(resource)

        fun resolve(resource: Int): LocalisedText = localised(resource)

        fun of(resource: Int): LocalisedText = localised(resource)

        /**
         * asList keeps call order, so formatted(id, "a", "b") holds the arguments ["a", "b"]; with
         * no arguments the list is empty.
         */
        fun formatted(resource: Int, vararg arguments: String): FormattedText {
            return FormattedText(resource, arguments.asList())
        }
    }
}
