/*
 * Contract for something that accepts, reports and finishes a progress value.
 */
package unnamed;

public interface BackProgressCallback {
    void finish();

    float getProgress();

    boolean handleProgress(float progress);
}
