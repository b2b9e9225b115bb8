/*
 * Callbacks for a p66 item being loaded, prepared, opened, yielded and ended. The ended variants
 * add a code, int bounds, one or two times, an m66 value or a flag.
 */
package unnamed;

public interface PlaybackCallback {
    void onLoaded(p66 item);
    void onPrepared(p66 item);
    void onOpened(p66 item);
    void onOpenedWithCode(p66 item, int code);
    void onEnded(p66 item);
    void onEndedWithCode(p66 item, int code);
    void onEndedWithRange(p66 item, int start, int end);
    void onEndedWithRanges(p66 item, int start, int mid, int end);
    void onEndedWithTime(p66 item, long time);
    void onEndedWithTimes(p66 item, long start, long end);
    void onEndedWithInfo(p66 item, m66 info);
    void onEndedWithFlag(p66 item, boolean flag);
    void onYielded(p66 item);
}
