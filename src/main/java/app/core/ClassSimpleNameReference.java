/*
 * A bound property reference named classSimpleName whose value is the runtime simple class name of
 * its bound receiver.
 */
package app.core;

public abstract class ClassSimpleNameReference extends BoundPropertyReference implements ObservableValue {
    public ClassSimpleNameReference(Object object) {
        super(object, StripRewardItem.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final ReflectCallable computeReflected() {
        return ReflectionFactory.factory.property0(this);
    }

    @Override
    public final Object invoke() {
        // Uses the receiver's runtime class, not its declared type, so a subclass instance yields
        // the subclass's simple name.
        return ((SimpleNames.BoundReference) this).receiver.getClass().getSimpleName();
    }

    @Override
    public final ObservableValue.Builder getStore() {
        return ((ObservableValue) getReflected()).getStore();
    }
}
