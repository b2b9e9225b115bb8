/*
 * Callback interface that receives an int, a float tied to an int, or a removal by int.
 */
package unnamed;

public interface ParameterSink {
    void onInt(int value);
    void setFloat(int value, float data);

    void onRemove(int value);
}
