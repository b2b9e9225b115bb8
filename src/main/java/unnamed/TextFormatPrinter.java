/*
 * Renders a proto-style message as indented text by reflecting over its declared accessor methods.
 * appendMessage picks the fields to print and decides which default values to skip, then hands
 * each to appendField. appendField expands lists and maps, snake-cases the name and formats the
 * value. Nested messages recurse back into appendMessage two spaces deeper, and appendIndent
 * writes the spaces from a shared 80-space buffer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Helper to print an object in text format.
 */
public abstract class TextFormatPrinter {
    /**
     * Filled with spaces once in the static block and only read afterwards.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Outputs a field's value to the appendable.
     */
    public static void appendField(StringBuilder sb, int indentLevel, String name, Object value) {
        // Lists repeat the same field name once per element, so an empty list prints nothing.
        if (value instanceof List) {
            for (Object item : (List) value) {
                appendField(sb, indentLevel, name, item);
            }
        } else if (value instanceof Map) {
            // Each map entry is printed as its own block with key and value subfields.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendField(sb, indentLevel, name, entry);
            }
        } else {
            sb.append('\n');
            appendIndent(sb, indentLevel);

            // Converts CamelCase to snake_case: FooBar becomes foo_bar, and an already lower-case
            // name such as key is unchanged.
            if (!name.isEmpty()) {
                StringBuilder camelCaseName = new StringBuilder();
                camelCaseName.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char c = name.charAt(i);
                    if (Character.isUpperCase(c)) {
                        camelCaseName.append("_");
                    }
                    camelCaseName.append(Character.toLowerCase(c));
                }
                name = camelCaseName.toString();
            }

            sb.append(name);
            if (value instanceof String) {
                sb.append(": \"");
                // Strings are encoded with ProtoCharsets.DEFAULT and escaped the same way as byte
                // fields, then quoted.
                sb.append(AdEventReporter.escapeBytes(new ByteSequence(((String) value).getBytes(ProtoCharsets.DEFAULT))));
                sb.append('"');
            } else if (value instanceof ByteSequence) {
                sb.append(": \"");
                sb.append(AdEventReporter.escapeBytes((ByteSequence) value));
                sb.append('"');
            } else if (value instanceof ProtoMessageBase) {
                sb.append(" {");
                appendMessage((ProtoMessageBase) value, sb, indentLevel + 2);
                sb.append("\n");
                appendIndent(sb, indentLevel);
                sb.append("}");
            } else if (value instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry) value;
                appendField(sb, indentLevel + 2, "key", entry.getKey());
                appendField(sb, indentLevel + 2, "value", entry.getValue());
                sb.append("\n");
                appendIndent(sb, indentLevel);
                sb.append("}");
            } else {
                // Numbers, booleans, enums and any other value are printed in their toString form.
                sb.append(": ");
                sb.append(value);
            }
        }
    }

    public static void appendIndent(StringBuilder sb, int indent) {
        while (indent > 0) {
            // Writes at most 80 spaces per step, so an indent of 170 takes chunks of 80, 80 and
            // 10; zero or a negative indent writes nothing.
            int n = indent <= 80 ? indent : 80;
            sb.append(SPACES, 0, n);
            indent -= n;
        }
    }

    /**
     * Outputs all fields of a proto message to the appendable.
     */
    public static void appendMessage(ProtoMessageBase proto, StringBuilder sb, int indentLevel) {
        // Only methods declared on the message's own class are inspected, not inherited ones.
        HashSet<String> setters = new HashSet<String>();
        HashMap<String, Method> hasMethods = new HashMap<String, Method>();
        // A TreeMap keeps getters sorted by name, which fixes the output order of fields.
        TreeMap<String, Method> getters = new TreeMap<String, Method>();

        for (Method method : proto.getClass().getDeclaredMethods()) {
            // Static methods and names shorter than three characters are ignored; any set method
            // counts as a setter regardless of visibility or parameters.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }

        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String sub = entry.getKey().substring(3);
            // Repeated fields: getTagsList returning a List prints as Tags, later snake-cased to
            // tags, while OrBuilderList views are passed over here.
            if (sub.endsWith("List") && !sub.endsWith("OrBuilderList") && !sub.equals("List")) {
                Method method = entry.getValue();
                if (method != null && method.getReturnType().equals(List.class)) {
                    appendField(sb, indentLevel, sub.substring(0, sub.length() - 4), ProtoMessageBase.invoke(method, proto));
                    continue;
                }
            }
            if (sub.endsWith("Map") && !sub.equals("Map")) {
                Method method = entry.getValue();
                // Map fields need a public, non-deprecated getter returning Map; getLabelsMap
                // prints as Labels.
                if (method != null && method.getReturnType().equals(Map.class) && !method.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(method.getModifiers())) {
                    appendField(sb, indentLevel, sub.substring(0, sub.length() - 3), ProtoMessageBase.invoke(method, proto));
                    continue;
                }
            }
            // A getter with no matching setter is not treated as a field and is skipped.
            if (!setters.contains("set" + sub)) {
                continue;
            }
            // Skips the XBytes view of a string field when getX also exists, so the string prints
            // once.
            if (sub.endsWith("Bytes") && getters.containsKey("get" + sub.substring(0, sub.length() - 5))) {
                continue;
            }

            Method getter = entry.getValue();
            Method hasField = hasMethods.get("has" + sub);
            if (getter != null) {
                Object value = ProtoMessageBase.invoke(getter, proto);
                // Without a has method, presence is inferred: false, 0, floats and doubles whose
                // raw bits are zero, empty strings and bytes, the very message returned by
                // callMethod(6), and enum ordinal 0 are skipped; because of the raw-bit check,
                // -0.0 still prints.
                if (hasField == null) {
                    if (value instanceof Boolean) {
                        if (!((Boolean) value).booleanValue()) {
                            continue;
                        }
                    } else if (value instanceof Integer) {
                        if (((Integer) value).intValue() == 0) {
                            continue;
                        }
                    } else if (value instanceof Float) {
                        if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
                            continue;
                        }
                    } else if (value instanceof Double) {
                        if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0) {
                            continue;
                        }
                    } else if (value instanceof String) {
                        if (value.equals("")) {
                            continue;
                        }
                    } else if (value instanceof ByteSequence) {
                        if (value.equals(ByteSequence.EMPTY)) {
                            continue;
                        }
                    } else if (value instanceof ProtoMessageLike) {
                        ProtoMessageLike nested = (ProtoMessageLike) value;
                        if (value == (ProtoMessageBase) ((ProtoMessageBase) nested).callMethod(6)) {
                            continue;
                        }
                    } else if (value instanceof Enum) {
                        if (((Enum) value).ordinal() == 0) {
                            continue;
                        }
                    }
                } else if (!((Boolean) ProtoMessageBase.invoke(hasField, proto)).booleanValue()) {
                    // With a has method, its Boolean result alone decides whether the field
                    // prints.
                    continue;
                }

                // Passes the raw CamelCase suffix; appendField does the snake-casing.
                appendField(sb, indentLevel, sub, value);
            }
        }
    }
}
