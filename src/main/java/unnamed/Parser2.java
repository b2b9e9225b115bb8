/*
 * Contract that pairs a reported Class with parsing schema bytes into an object.
 */
package unnamed;

public interface Parser2 {
   Class getType();

   Object parse(byte[] schemaBytes);
}
