/*
 * Contract for a collection of primitive floats supporting membership tests, iteration, appending
 * and access to both ends.
 */
package unnamed;

public interface FloatList {
  boolean containsFloat(float value);
  FloatIterator iterator();
  boolean isEmpty();

  boolean addFloat(float value);
  float getFirstFloat();
  float getLastFloat();
}
