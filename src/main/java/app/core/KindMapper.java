/*
 * Transformer whose behaviour is fixed by a kind code. Kind 0 unwraps a Wrapper's value, and any
 * other kind casts the input to ClosingFuture and passes it to ClosingFuture.Combiner.a.
 */
package app.core;

import com.google.common.util.concurrent.ClosingFuture;

public final class KindMapper implements Transformer {
    private final int kind;

    public KindMapper(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                Wrapper wrapper = (Wrapper) object;
                return wrapper.value;
            default:
                ClosingFuture future = (ClosingFuture) object;
                return ClosingFuture.Combiner.a(future);
        }
    }
}
