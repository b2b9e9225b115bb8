package unnamed;

public abstract class JsonPrimitives {
  /**
   * Inline descriptor named for JsonUnquotedLiteral and backed by the string serializer.
   */
  public static final InlineDescriptor unquotedLiteralDescriptor =
      InlineDescriptors.create(
          StringValueSerializer.instance, "kotlinx.serialization.json.JsonUnquotedLiteral");

  /** Returns the given value as a JSON primitive or throws [IllegalArgumentException] if it is not one. */
  public static final JsonPrimitiveValue asJsonPrimitive(JsonValue value) {
    JsonPrimitiveValue primitive =
        value instanceof JsonPrimitiveValue ? (JsonPrimitiveValue) value : null;
    if (primitive == null) {
      // The message names the element's actual Kotlin class.
      throw new IllegalArgumentException(
          "Element "
              + ClassReferenceHelper.getKotlinClass(value.getClass())
              + " is not a JsonPrimitive");
    }
    return primitive;
  }
}
