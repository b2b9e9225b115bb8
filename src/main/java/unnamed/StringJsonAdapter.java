/*
 * Converts strings to and from JSON with nextString and writeString. write casts its value to
 * String, so any other type throws a ClassCastException.
 */
package unnamed;

public final class StringJsonAdapter extends FieldConverter {
    @Override // unnamed.FieldConverter
    public final Object read(JsonInput reader) {
        return reader.nextString();
    }

    @Override // unnamed.FieldConverter
    public final void write(JsonOutput writer, Object obj) {
        writer.writeString((String) obj);
    }

    @Override
    public final String toString() {
        return "JsonAdapter(String)";
    }
}
