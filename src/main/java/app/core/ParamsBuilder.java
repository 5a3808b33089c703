/*
 * Declares one builder step that takes two Kotlin types, a parameter list and a pair, and returns
 * a ParamsBuilder so calls can be chained.
 */
package app.core;

import java.util.ArrayList;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract interface ParamsBuilder
extends CallableMember {
    public abstract ParamsBuilder withParams(KotlinType first, ArrayList params, KotlinType second, Pair2 pair);
}
