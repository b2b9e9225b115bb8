package unnamed;

import java.lang.reflect.Field;

/**
 * A name bound to a reflected field and its converter.
 */
public final class FieldBinding {
    /**
     * All fields are final. The Field and converter are stored as given, not copied.
     */
    public final String name;
    public final Field field;
    public final FieldConverter converter;

    public FieldBinding(String name, Field field, FieldConverter converter) {
        this.name = name;
        this.field = field;
        this.converter = converter;
    }
}
