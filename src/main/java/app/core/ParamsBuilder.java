package app.core;

import java.util.ArrayList;

public abstract interface ParamsBuilder
extends CallableMember {
    /**
     * Returns a ParamsBuilder, so calls can be chained.
     */
    public abstract ParamsBuilder withParams(KotlinType first, ArrayList params, KotlinType second, Pair2 pair);
}
