/*
 * Renders a protobuf-style message as indented text by reflecting over its declared methods.
 * printMessage walks zero-argument getters in sorted name order and classifies each as a list, map
 * or single field. It decides whether the value should appear and hands it to printField.
 * printField writes one line per value, recursing into printMessage for nested messages and into
 * itself for list elements and map entries. Extensions and unknown fields follow the regular
 * fields. Output goes into a caller-supplied StringBuilder, with each line starting with a newline
 * and indentLevel spaces.
 */
package app.core;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class TextFormatPrinter {

    /**
     * Puts an underscore before each uppercase letter and lowers it: "userIdList" becomes
     * "user_id_list", while a leading capital yields a leading underscore, as "Name" becomes
     * "_name".
     */
    public static final String toSnakeCase(String methodName) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < methodName.length(); ++i) {
            char ch = methodName.charAt(i);
            if (Character.isUpperCase(ch))
                builder.append("_");

            builder.append(Character.toLowerCase(ch));
        }

        return builder.toString();
    }

    public static final void printField(
            StringBuilder builder,
            int indentLevel,
            String name,
            Object obj)
    // This method outputs a field line for the proper object, dispatching on
    // object type.
    {
        // Lists print one line per element under the same name, and maps print each entry as its
        // own block under that name, so a repeated field gets no enclosing wrapper.
        if (obj instanceof List) {
            for (Object element : (List) obj) {
                printField(builder, indentLevel, name, element);
            }
            return;
        }

        if (obj instanceof Map) {
            Map mapField = (Map) obj;
            for (Object element : mapField.entrySet()) {
                printField(builder, indentLevel, name, element);
            }
            return;
        }

        builder.append('\n');
        for (int i = 0; i < indentLevel; i++) {
            builder.append(' ');
        }
        builder.append(name);

        // Strings are encoded as UTF-8 bytes and go through the same escaping as ByteString
        // values.
        if (obj instanceof String) {
            builder.append(": \"");
            String strObj = (String) obj;
            builder.append(EscapeUtils.escapeBytes(new ByteString.LiteralByteString(strObj.getBytes(Charsets.UTF_8))));
            builder.append('"');
        } else if (obj instanceof ByteString) {
            builder.append(": \"");
            ByteString byteStringObj = (ByteString) obj;
            builder.append(EscapeUtils.escapeBytes(byteStringObj));
            builder.append('"');
        } else if (obj instanceof GeneratedMessage) {
            builder.append(" {");
            printMessage((GeneratedMessage) obj, builder, indentLevel + 2);
            builder.append("\n");
            for (int i = 0; i < indentLevel; i++) {
                builder.append(' ');
            }
            builder.append("}");
        } else if (obj instanceof Map.Entry) {
            builder.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
            printField(builder, indentLevel + 2, "key", entry.getKey());
            printField(builder, indentLevel + 2, "value", entry.getValue());
            builder.append("\n");
            for (int i = 0; i < indentLevel; i++) {
                builder.append(' ');
            }
            builder.append("}");
        } else {
            // Any other value, such as a number or enum, is printed with toString after a colon.
            builder.append(": ");
            builder.append(obj.toString());
        }
    }


    public static void printMessage(
            PlayerSource message,
            StringBuilder builder,
            int indentLevel)
    // Protocol buffer printer.
    {
        // setters holds every declared method by name, whatever its parameters, while getters
        // holds only zero-argument ones. getterNames is a TreeSet, so fields print in alphabetical
        // order of getter name.
        Map<String, Method> getters = new HashMap<String, Method>();
        Map<String, Method> setters = new HashMap<String, Method>();
        TreeSet<String> getterNames = new TreeSet<String>();

        // Reflection: collect all declared methods and the names of the getters.
        Method[] interfaceMethods = message.getClass().getDeclaredMethods();
        for (Method method : interfaceMethods) {
            String methodName = method.getName();
            setters.put(methodName, method);
            Class<?>[] params = method.getParameterTypes();
            if (params.length == 0) {
                getters.put(methodName, method);
                if (methodName.startsWith("get")) {
                    getterNames.add(methodName);
                }
            }
        }

        for (String getterName : getterNames) {

            // Since every collected name starts with "get", this strips that prefix, so
            // getUserName gives UserName.
            String capitalizedName = getterName.replaceFirst("get", "");
            {
                // A name ending in List, other than OrBuilderList or bare List, counts as repeated
                // only if its getter returns exactly List; getItemsList then prints its elements
                // under "items". Any other case falls through to single-field handling.
                if (capitalizedName.endsWith("List") &&
                        !capitalizedName.endsWith("OrBuilderList") &&
                        !capitalizedName.equals("List")) {
                    String name = capitalizedName.substring(0, 1).toLowerCase() +
                            capitalizedName.substring(1, capitalizedName.length() - 4);

                    Method getter = getters.get(getterName);
                    if (getter != null && getter.getReturnType().equals(List.class)) {
                        Object value = GeneratedMessage.invokeGetter(message, getter);
                        printField(builder, indentLevel, toSnakeCase(name), value);
                        continue;
                    }
                }
            }

            {
                // Map getters work the same way: getLabelsMap prints its entries under "labels"
                // after dropping the three-letter suffix.
                if (capitalizedName.endsWith("Map") && !capitalizedName.equals("Map")) {
                    String name = capitalizedName.substring(0, 1).toLowerCase() +
                            capitalizedName.substring(1, capitalizedName.length() - 3);
                    Method getter = getters.get(getterName);
                    // Only public, non-deprecated getters returning a Map are printed as map fields.
                    if (getter != null
                            && getter.getReturnType().equals(Map.class)
                            && !getter.isAnnotationPresent(Deprecated.class)
                            && Modifier.isPublic(getter.getModifiers())) {
                        Object value = GeneratedMessage.invokeGetter(message, getter);
                        printField(builder, indentLevel, toSnakeCase(name), value);
                        continue;
                    }
                }
            }

            if (setters.get("set" + capitalizedName) == null) {
                continue; // Skip getters without a matching setter
            }

            // Skip the "Bytes" accessor of a field that also has a raw getter.
            if (capitalizedName.endsWith("Bytes")) {
                // For example, getNameBytes is skipped when getName is declared, so the field
                // prints once.
                String rawGetterName = "get" +
                        capitalizedName.substring(0, capitalizedName.length() - "Bytes".length());
                if (getters.containsKey(rawGetterName)) {
                    continue;
                }
            }
            String name = capitalizedName.substring(0, 1).toLowerCase() +
                    capitalizedName.substring(1);

            // The value prints when a has-method exists and returns true. Without one, a value
            // equal to its type's default is left out: false, zero, an empty string or bytes, the
            // default instance, or the first enum constant. Any other type always prints.
            Method getter = getters.get("get" + capitalizedName);
            Method hasGetter = getters.get("has" + capitalizedName);

            if (getter != null) {
                Object value = GeneratedMessage.invokeGetter(message, getter);

                boolean result = true;
                if (hasGetter != null) {
                    result = (Boolean) GeneratedMessage.invokeGetter(message, hasGetter);
                } else {
                    // Without a "has" method, fields holding their default value are not printed.
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !(Boolean) value;
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        isDefault = ((Float) value).floatValue() == 0.0F;
                    } else if (value instanceof Double) {
                        isDefault = ((Double) value).doubleValue() == 0.0;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString) {
                        isDefault = value.equals(ByteString.EMPTY);
                    } else if (value instanceof PlayerSource) {
                        isDefault = value == ((PlayerSource) value).getDefaultInstanceForType();
                    } else if (value instanceof Enum) {
                        isDefault = ((Enum) value).ordinal() == 0;
                    } else {
                        isDefault = false;
                    }
                    if (isDefault) {
                        result = false;
                    }
                }

                if (result) {
                    printField(builder, indentLevel, toSnakeCase(name), value);
                }
            }
        }

        if (message instanceof GeneratedMessage.ExtendableMessage) {
            // Extensions are printed under a fixed "[0]" label.
            for (Iterator iter =
                 ((GeneratedMessage.ExtendableMessage) message).extensions.iterator(); iter.hasNext(); ) {
                // Each extension value goes through printField, so a list value prints one line
                // per element.
                Map.Entry entry = (Map.Entry) iter.next();
                printField(builder, indentLevel, "[0]",
                        entry.getValue());
            }
        }

        UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; i++) {
                // The low three bits of a tag hold the wire type.
                int fieldNumber = unknownFields.tags[i] >>> 3;
                // For example, tag 26 gives field number 26 >>> 3 = 3, so its value prints under
                // the name "3"; count bounds how many entries of tags and values are read.
                printField(builder, indentLevel, String.valueOf(fieldNumber), unknownFields.values[i]);
            }
        }
    }
}
