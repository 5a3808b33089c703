/*
 * Node whose accept casts the visitor to ExtensionVisitor and calls its visit.
 */
package app.core;

public final class VisitableNode extends Node {
    @Override
    public final void accept(Visitor visitor) {
        ((ExtensionVisitor) visitor).visit(this);
    }
}
