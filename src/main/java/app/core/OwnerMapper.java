/*
 * Transformer that returns its input unchanged, cast to Item, so a non-null input of any other
 * type throws ClassCastException.
 */
package app.core;

public final class OwnerMapper implements Transformer {
    private final Owner owner;

    public OwnerMapper(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object reference) {
        return (Item) reference;
    }
}
