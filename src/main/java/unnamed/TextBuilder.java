package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event's recurrence rule (RRULE) as its parts, in their order. */
public final class TextBuilder {
    public final LinkedHashMap<String, String> parts = new LinkedHashMap<>();
    public String until;

    public final void parse(String rule) {
        parts.clear();
        until = null;
        if (rule == null) return;
        for (String part : rule.split(";")) {
            int eq = part.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("Bad recurrence part: " + part);
            }
            String key = part.substring(0, eq).trim().toUpperCase(java.util.Locale.ROOT);
            String value = part.substring(eq + 1).trim();
            if (key.equals("UNTIL")) {
                until = value;
            } else {
                parts.put(key, value);
            }
        }
    }

    /** With an end date the rule ends there, so a COUNT no longer applies. */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : parts.entrySet()) {
            if (until != null && e.getKey().equals("COUNT")) continue;
            if (sb.length() > 0) sb.append(';');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        if (until != null) sb.append(sb.length() > 0 ? ";" : "").append("UNTIL=").append(until);
        return sb.toString();
    }
}
