package app.core

import org.commonmark.node.Node

/** The span factories by node kind, as a screen's [MarkdownConfig.registerAdapters] registers them. */
class SpanFactories private constructor(private val factories: Map<Class<out Node>, SpanFactory>) {

    fun get(type: Class<out Node>): SpanFactory? = factories[type]

    class Builder {
        private val factories = LinkedHashMap<Class<out Node>, SpanFactory>()

        fun register(type: Class<out Node>, factory: SpanFactory): Builder = apply { factories[type] = factory }

        fun build() = SpanFactories(factories.toMap())
    }
}
