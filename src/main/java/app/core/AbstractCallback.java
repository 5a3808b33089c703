package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A no-argument action (as ClickHandler6 hands NoOpCallback to a dialog button): invoke runs onEvent. */
public abstract class AbstractCallback implements Function0<Unit> {
    public abstract void onEvent();

    @Override
    public Unit invoke() {
        onEvent();
        return Unit.INSTANCE;
    }
}
