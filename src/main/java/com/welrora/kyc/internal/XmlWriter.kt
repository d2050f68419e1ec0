package com.welrora.kyc.internal

import java.io.IOException

/**
 * Collects XML elements and text in the order they are written, then writes them indented by
 * four spaces per level. An element holding only text stays on one line, e.g.
 * `<City>Amsterdam</City>`.
 */
internal class XmlWriter : Indentable {

    private val nodes = mutableListOf<Indentable>()

    /**
     * The block writes the element's content into a writer of its own.
     */
    fun element(name: String, block: XmlWriter.() -> Unit) {
        nodes.add(Element(name, XmlWriter().apply(block)))
    }

    fun element(name: String, value: String) = element(name) { text(value) }

    fun text(value: String) {
        nodes.add(TextLine(value))
    }

    @Throws(IOException::class)
    override fun appendTo(builder: Appendable, indent: String) {
        nodes.forEach { it.appendTo(builder, indent) }
    }

    private class Element(private val name: String, private val content: XmlWriter) : Indentable {

        @Throws(IOException::class)
        override fun appendTo(builder: Appendable, indent: String) {
            val single = content.nodes.singleOrNull()
            when {
                content.nodes.isEmpty() -> builder.append("$indent<$name/>${System.lineSeparator()}")
                single is TextLine -> {
                    builder.append("$indent<$name>")
                    single.appendTo(builder)
                    builder.append("</$name>${System.lineSeparator()}")
                }
                else -> {
                    builder.append("$indent<$name>${System.lineSeparator()}")
                    content.appendTo(builder, "$indent    ")
                    builder.append("$indent</$name>${System.lineSeparator()}")
                }
            }
        }
    }
}

/**
 * Escapes the five characters XML reserves, e.g. "A & B" gives "A &amp; B".
 */
internal fun formatXmlText(text: String): String = buildString {
    text.forEach { char ->
        when (char) {
            '&' -> append("&amp;")
            '<' -> append("&lt;")
            '>' -> append("&gt;")
            '"' -> append("&quot;")
            '\'' -> append("&apos;")
            else -> append(char)
        }
    }
}
