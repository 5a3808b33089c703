/*
 * Renders a protobuf-style message as indented text using reflection. appendMessage scans the
 * message class's declared methods, pairs getters with setters and has-methods, and passes each
 * field that counts as set to appendField. It then adds extension entries and the extra field set.
 * appendField writes one line per value, flattens lists and map entries, converts names to
 * snake_case, and recurses into nested messages two spaces deeper.
 */
package app.core;

import com.google.android.gms.internal.gtm.zzaal;
import com.google.android.gms.internal.gtm.zzud;
import com.google.android.gms.internal.gtm.zzxr;
import com.google.android.gms.internal.gtm.zzxv;
import com.google.android.gms.internal.gtm.zzye;
import com.google.android.gms.internal.gtm.zzzg;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MessagePrinter {
    /**
     * Eighty spaces that appendIndent copies in chunks, so deep indents never need a larger array.
     */
    public static final char[] spaces;

    static {
        char[] chars = new char[80];
        spaces = chars;
        Arrays.fill(chars, ' ');
    }

    /**
     * Every scalar starts on a new line after the indent. A List repeats the field name for each
     * element and a Map does so for each entry, so an empty list or map writes nothing.
     */
    public static void appendField(StringBuilder sb, int indent, String name, Object value) {
        String name2;
        if (value instanceof List) {
            Iterator it = ((List) value).iterator();
            while (it.hasNext()) {
                appendField(sb, indent, name, it.next());
            }
        } else if (value instanceof Map) {
            Iterator it2 = ((Map) value).entrySet().iterator();
            while (it2.hasNext()) {
                appendField(sb, indent, name, (Map.Entry) it2.next());
            }
        } else {
            sb.append('\n');
            appendIndent(indent, sb);
            if (name.isEmpty()) {
                name2 = name;
            } else {
                // camelCase name to snake_case
                StringBuilder sb3 = new StringBuilder();
                sb3.append(Character.toLowerCase(name.charAt(0)));
                // Example: fooBarId becomes foo_bar_id. The first character is lowercased with no
                // underscore, and every later uppercase letter gets its own underscore, so URL
                // becomes u_r_l.
                for (int i = 1; i < name.length(); i++) {
                    char charAt = name.charAt(i);
                    if (Character.isUpperCase(charAt)) {
                        sb3.append("_");
                    }
                    sb3.append(Character.toLowerCase(charAt));
                }
                name2 = sb3.toString();
            }
            sb.append(name2);
            if (value instanceof String) {
                sb.append(": \"");
                String str = (String) value;
                // Strings are turned into bytes with zzye.a and escaped the same way as zzud byte
                // values, so both print in quotes.
                sb.append(ByteEscaper.escapeBytes(new ByteString2(str.getBytes(zzye.a))));
                sb.append('\"');
            } else if (value instanceof zzud) {
                sb.append(": \"");
                sb.append(ByteEscaper.escapeBytes((zzud) value));
                sb.append('\"');
            } else if (value instanceof zzxv) {
                // Nested messages open a brace and print their fields two spaces deeper. The
                // closing brace goes back at the original indent.
                sb.append(" {");
                appendMessage((zzxv) value, sb, indent + 2);
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
            } else {
                if (value instanceof Map.Entry) {
                    // A map entry prints key and value as sub-fields two spaces deeper, and indent
                    // - 2 puts the closing brace back at the outer level.
                    indent += 2;
                    sb.append(" {");
                    Map.Entry entry = (Map.Entry) value;
                    appendField(sb, indent, "key", entry.getKey());
                    appendField(sb, indent, "value", entry.getValue());
                    sb.append("\n");
                    appendIndent(indent - 2, sb);
                    sb.append("}");
                } else {
                    sb.append(": ");
                    // Any other value uses its toString; an Integer 5 prints as ": 5".
                    sb.append(value);
                }
            }
        }
    }

    /**
     * Writes i spaces in chunks of at most 80, so 170 gives 80, 80 and 10. Zero or a negative
     * value writes nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            int count = 80;
            if (i <= 80) {
                count = i;
            }
            sb.append(spaces, 0, count);
            i -= count;
        }
    }

    public static void appendMessage(zzzg message, StringBuilder sb, int i) {
        // From the non-static declared methods whose names have at least three characters, this
        // keeps all set* names, public no-arg has* methods and public no-arg get* methods. The
        // getters go in a TreeMap, so fields print in getter-name order.
        HashSet<String> hashSet = new HashSet<>();
        HashMap<String, Method> hashMap = new HashMap<>();
        TreeMap<String, Method> treeMap = new TreeMap<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry<String, Method> entry : treeMap.entrySet()) {
            // Stripping "get" gives the field name, so getFooList yields FooList.
            String substring = entry.getKey().substring(3);
            // A getter ending in List, but not OrBuilderList or bare List, that returns
            // java.util.List prints as a repeated field. It is named by HashUtils.slice with -4,
            // the length of the List suffix.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method listGetter = entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, i, HashUtils.slice(substring, -4, 0), zzxv.e(message, listGetter));
                    // continue skips the scalar path below, so a list field prints only once.
                    continue;
                }
            }
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method mapGetter = entry.getValue();
                // Map getters must also be public and not @Deprecated. The -3 passed to slice
                // matches the length of the Map suffix.
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class)
                        && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, i, HashUtils.slice(substring, -3, 0), zzxv.e(message, mapGetter));
                    continue;
                }
            }
            // Only getters with a matching setter count as fields, so getters without a setter are
            // never printed.
            if (hashSet.contains("set" + substring)) {
                // A FooBytes getter is skipped when getFoo also exists, so only the getFoo form
                // prints.
                if (!substring.endsWith("Bytes") || !treeMap.containsKey("get" + substring.substring(0, substring.length() - 5))) {
                    Method getter = entry.getValue();
                    Method hasMethod = hashMap.get("has" + substring);
                    if (getter != null) {
                        Object fieldValue = zzxv.e(message, getter);
                        if (hasMethod == null) {
                            // Without a has-method, fields holding their default value are skipped
                            if (fieldValue instanceof Boolean) {
                                if (!(Boolean) fieldValue) {
                                    continue;
                                }
                            } else if (fieldValue instanceof Integer) {
                                if (((Integer) fieldValue).intValue() == 0) {
                                    continue;
                                }
                            } else if (fieldValue instanceof Float) {
                                // Floats and doubles are compared by raw bits, so only +0.0 counts
                                // as default; -0.0 and NaN still print.
                                if (Float.floatToRawIntBits(((Float) fieldValue).floatValue()) == 0) {
                                    continue;
                                }
                            } else if (fieldValue instanceof Double) {
                                if (Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) == 0L) {
                                    continue;
                                }
                            } else if (fieldValue instanceof String) {
                                if (fieldValue.equals("")) {
                                    continue;
                                }
                            } else if (fieldValue instanceof zzud) {
                                if (fieldValue.equals(zzud.zzb)) {
                                    continue;
                                }
                            } else if (fieldValue instanceof zzzg) {
                                // A nested message that is the same object as its own zzax()
                                // result counts as default and is skipped.
                                if (fieldValue == ((zzzg) fieldValue).zzax()) {
                                    continue;
                                }
                            } else if (fieldValue instanceof Enum) {
                                if (((Enum) fieldValue).ordinal() == 0) {
                                    continue;
                                }
                            }
                        } else if (!(Boolean) zzxv.e(message, hasMethod)) {
                            continue;
                        }
                        appendField(sb, i, substring, fieldValue);
                    }
                }
            }
        }
        // Extension entries print after the regular fields. Each is named by TextConcat.concat of
        // "[", the extension number and "]".
        if (message instanceof zzxr) {
            Iterator iterator = ((zzxr) message).zza.e();
            while (iterator.hasNext()) {
                Map.Entry entry2 = (Map.Entry) iterator.next();
                appendField(sb, i, TextConcat.concat("[", ((ExtensionField) entry2.getKey()).number, "]"), entry2.getValue());
            }
        }
        // Casts the message to zzxv to reach zzc. When zzc is set, its b method appends to the
        // same builder at the same indent.
        zzaal extraFields = ((zzxv) message).zzc;
        if (extraFields != null) {
            extraFields.b(sb, i);
        }
    }
}
