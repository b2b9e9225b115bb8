package unnamed;

import java.util.HashMap;

/** One iCalendar content line: NAME;PARAM=VALUE...:value (name and parameter names upper case). */
public final class IcalProperty {
    public final String name;
    public final String value;
    public final HashMap params;

    public IcalProperty(String name, String value, HashMap params) {
        this.name = name;
        this.value = value;
        this.params = params;
    }
}
