/*
 * Moshi adapter that reads and writes Java arrays as JSON arrays, one element at a time, through
 * the adapter Moshi supplies for the element type. FACTORY recognises both Class array types and
 * generic array types. It builds the adapter from the raw element class plus the element adapter,
 * then wraps it with nullSafe so a JSON null maps to a null array and back.
 */
package app.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ArrayJsonAdapter extends JsonAdapter<Object> {
    public static final Factory FACTORY =
            new Factory() {
                @Override
                public JsonAdapter<?> create(
                        Type type, Set<? extends Annotation> annotations, Moshi moshi) {
                    Type elementType;
                    if (type instanceof GenericArrayType) {
                        GenericArrayType genericArrayType = (GenericArrayType) type;
                        elementType = genericArrayType.getGenericComponentType();
                    } else if (type instanceof Class && ((Class<?>) type).isArray()) {
                        Class<?> arrayClass = (Class<?>) type;
                        elementType = arrayClass.getComponentType();
                    } else {
                        return null;
                    }

                    // Array types that carry annotations are declined, which leaves them to
                    // another factory that understands those annotations.
                    if (!annotations.isEmpty()) return null;
                    Class<?> elementClass = Types.getRawType(elementType);
                    JsonAdapter<Object> elementAdapter = moshi.adapter(elementType);
                    return new ArrayJsonAdapter(elementClass, elementAdapter).nullSafe();
                }
            };

    public final Class<?> componentClass;
    public final JsonAdapter<Object> componentAdapter;

    public ArrayJsonAdapter(Class<?> componentClass, JsonAdapter<Object> componentAdapter) {
        this.componentClass = componentClass;
        this.componentAdapter = componentAdapter;
    }

    /**
     * The element count is unknown until endArray, so elements are buffered in a list first. They
     * are then copied into an array of componentClass sized to the list, and Array.set also
     * unboxes values into primitive arrays such as int[].
     */
    @Override
    public Object fromJson(JsonReader reader) {
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(componentAdapter.fromJson(reader));
        }
        reader.endArray();
        Object array = Array.newInstance(componentClass, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        writer.beginArray();
        for (int i = 0, size = Array.getLength(value); i < size; i++) {
            componentAdapter.toJson(writer, Array.get(value, i));
        }
        writer.endArray();
    }

    @Override
    public String toString() {
        // For an element adapter that prints as X, this yields X.array().
        return componentAdapter + ".array()";
    }
}
