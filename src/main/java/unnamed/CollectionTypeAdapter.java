package unnamed;

import java.util.Collection;

/**
 * Adapts collections to JSON arrays.
 * <p>
 * Subclasses provide the concrete collection type via {@link #createCollection()}.
 * Elements are read/written using the delegate {@link FieldConverter}.
 */
public abstract class CollectionTypeAdapter extends FieldConverter {

  public static final CollectionFactory FACTORY = new CollectionFactory();

  public final FieldConverter elementAdapter;

  /**
   * @param elementAdapter adapter for individual elements
   */
  public CollectionTypeAdapter(FieldConverter elementAdapter) {
    this.elementAdapter = elementAdapter;
  }

  /**
   * Creates a new empty collection for deserialization results.
   *
   * @return empty collection instance
   */
  public abstract Collection createCollection();

  @Override
  public Object read(JsonSource in) {
    Collection collection = createCollection();

    in.beginArray();
    while (in.hasNext()) {
      Object instance = elementAdapter.read(in);
      collection.add(instance);
    }
    in.endArray();

    return collection;
  }

  @Override
  public void write(JsonSink out, Object value) {
    Collection collection = (Collection) value;
    out.beginArray();
    for (Object element : collection) {
      elementAdapter.write(out, element);
    }
    // Ends the array with its closing bracket
    out.closeScope(1, 2, ']');
  }

  @Override
  public final String toString() {
    return elementAdapter + ".collection()";
  }
}
