/*
 * A Node2 built with null as its second constructor value; its text form is "{Transient} : "
 * followed by its type.
 */
package app.core;

public final class TransientNode extends Node2 {
    public TransientNode(AbstractTypeBase abstractTypeBase) {
        super(abstractTypeBase, null);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilderWith = PersonPositions.newBuilderWith("{Transient} : ");
        newBuilderWith.append(getType());
        return newBuilderWith.toString();
    }
}
