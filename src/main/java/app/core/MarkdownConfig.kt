/*
 * Turns markdown into styled text. render parses it with commonmark, and SpanVisitor walks the
 * tree, appending plain text and wrapping each node's range in spans. Trailing newlines are then
 * trimmed and the theme colour laid over everything. Subclasses fill three builders through the
 * open hooks, which render calls again on each call before walking: span factories per node class,
 * the link click handler and the theme.
 */
package app.core

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.Block
import org.commonmark.node.Code
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.Text
import org.commonmark.parser.Parser

/**
 * A screen's markdown setup (NotificationDetailConfig takes it as its ConfigBase): which nodes get spans, where link
 * clicks go and the text colour. [render] parses the markdown (commonmark) and gives the styled text.
 */
abstract class MarkdownConfig {
    /**
     * Each hook is empty by default; a subclass overrides only the ones it needs.
     */
    open fun registerAdapters(builder: SpanFactories.Builder) {}
    open fun configureListener(builder: RenderConfiguration.Builder) {}
    open fun configureTheme(builder: RenderTheme.Builder) {}

    fun render(markdown: String): CharSequence {
        val factories = SpanFactories.Builder().also { registerAdapters(it) }.build()
        val theme = RenderTheme.Builder().also { configureTheme(it) }.build()
        // The configuration is built with the finished theme, so the theme has to be built first.
        val configuration = RenderConfiguration.Builder().also { configureListener(it) }.build(theme)
        val text = SpannableStringBuilder()
        Parser.builder().build().parse(markdown).accept(SpanVisitor(text, factories, configuration))
        // Blocks end in line breaks; the last one's are dropped.
        while (text.isNotEmpty() && text[text.length - 1] == '\n') text.delete(text.length - 1, text.length)
        // INCLUSIVE_INCLUSIVE over 0..length colours the whole text; with no colour set, the text
        // keeps only its node spans.
        theme.color?.let { text.setSpan(ForegroundColorSpan(it), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        return text
    }

    /** The node a span factory is called for. */
    class NodeTag(val node: Node) : MarkupTag

    private class SpanVisitor(
        val text: SpannableStringBuilder,
        val factories: SpanFactories,
        val configuration: RenderConfiguration,
    ) : AbstractVisitor() {
        override fun visit(text: Text) {
            this.text.append(text.literal)
        }

        override fun visit(softLineBreak: SoftLineBreak) {
            text.append(' ')
        }

        override fun visit(hardLineBreak: HardLineBreak) {
            text.append('\n')
        }

        /**
         * start marks where this node's text begins, so spans cover exactly what its subtree
         * appended. Code nodes carry their text as a literal rather than as children, so it is
         * appended here, with trailing newlines dropped from code blocks.
         */
        override fun visitChildren(parent: Node) {
            val start = text.length
            when (parent) {
                is Code -> text.append(parent.literal)
                is FencedCodeBlock -> text.append(parent.literal.trimEnd('\n'))
                is IndentedCodeBlock -> text.append(parent.literal.trimEnd('\n'))
            }
            // Children are appended before any span is set, so the span covers the node's whole
            // text, e.g. a link span covers its full label.
            super.visitChildren(parent)
            if (parent is Link) {
                val handler = configuration.clickHandler
                val destination = parent.destination
                if (handler != null) {
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) = handler.onClick(widget, destination)
                    }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            factories.get(parent.javaClass)?.createSpan(configuration, NodeTag(parent))?.let {
                text.setSpan(it, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A list item's paragraph ends its line; other blocks leave a blank line after them.
            if (parent is Block && parent.parent != null && parent !is ListItem) {
                // E.g. two paragraphs give "a\n\nb": the last block adds nothing, and a paragraph
                // inside a list item adds one newline.
                if (parent.parent is ListItem) text.append('\n') else if (parent.next != null) text.append("\n\n")
            }
        }
    }
}
