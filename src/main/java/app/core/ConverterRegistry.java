/*
 * Keeps named lists of typed converters and reports which output types can be produced from a
 * given input type. getOrCreate registers a key on first use, adding it to keyOrder and storing an
 * empty list that callers fill in place. getOutputClasses then walks the keys in registration
 * order. Both methods lock on the registry instance.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterRegistry
{

    /**
     * Remembers keys in first-registration order, which the HashMap does not keep, so output types
     * come back in that order.
     */
    public final ArrayList<String> keyOrder = new ArrayList<>();
    public final HashMap<String, List<TypedConverter<?, ?>>> entries = new HashMap<>();

    // Returns the converter list for the key, registering the key first if it is new
    public final synchronized List<TypedConverter<?, ?>> getOrCreate(String key)
    {
        if (!keyOrder.contains(key))
        {
            keyOrder.add(key);
        }
        List<TypedConverter<?, ?>> list = entries.get(key);
        if (list == null)
        {
            list = new ArrayList<>();
            entries.put(key, list);
        }
        return list;
    }

    // Collects the distinct output types of converters that accept inputClass and produce a subtype of outputClass
    public final synchronized ArrayList getOutputClasses(Class inputClass, Class outputClass)
    {
        ArrayList<Class<?>> result = new ArrayList<>();
        for (String key : keyOrder)
        {
            List<TypedConverter<?, ?>> list = entries.get(key);
            // A key without a list is skipped, because the public fields can be changed outside
            // getOrCreate.
            if (list == null)
            {
                continue;
            }
            for (TypedConverter<?, ?> typedConverter : list)
            {
                // For example, a Number-to-Integer converter matches inputClass Integer and
                // outputClass Number, and the contains check drops repeated output types.
                if (typedConverter.inputType.isAssignableFrom(inputClass)
                        && outputClass.isAssignableFrom(typedConverter.outputType)
                        && !result.contains(typedConverter.outputType))
                {
                    result.add(typedConverter.outputType);
                }
            }
        }
        return result;
    }

    public static final class TypedConverter<T, R>
    {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final Converter<T, R> converter;

        public TypedConverter(Class<T> cls, Class<R> cls1, Converter<T, R> converter1)
        {
            inputType = cls;
            outputType = cls1;
            converter = converter1;
        }
    }

}
