/*
 * Builds a possibly null ContentFlow from a possibly null details source.
 */
package app.core

interface FlowFactory {
    fun create(source: ContentDetailsSource?): ContentFlow?
}
