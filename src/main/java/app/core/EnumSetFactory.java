/*
 * Creates an empty EnumSet for a reflected generic type, taking the element class from the type's
 * first type argument.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetFactory implements ObjectConstructor<Object> {
    public final Type type;

    public EnumSetFactory(Type type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        Type type = this.type;
        // A raw EnumSet type carries no element class, so it is rejected with JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException(StringBuilders.from("Invalid EnumSet type: ").append(this.type.toString()).toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        // For EnumSet<Color> the argument is Color.class and noneOf(Color.class) is returned. A
        // wildcard or type-variable argument is not a Class and falls through to the same
        // exception.
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new JsonIOException(StringBuilders.from("Invalid EnumSet type: ").append(this.type.toString()).toString());
    }
}
