/*
 * Exposes a result object together with a pending timeline.
 */
package unnamed;

public interface PendingResultSource {

    Object getResult();

    BaseTimeline getPendingResult();

}
