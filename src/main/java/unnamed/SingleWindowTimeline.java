/*
 * Describes a fixed structure of exactly one window and one period built from the given mediaItem.
 * Both counts are 1, the only period uid is zab.e, and the uid lookup answers 0 for that object
 * and -1 for anything else.
 */
package unnamed;

public final class SingleWindowTimeline extends l47 {

  public final sk6 mediaItem;

  public SingleWindowTimeline(sk6 mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  public final int a() {
    return 1;
  }

  @Override
  public final i37 b(
      int windowIndex, i37 window, long defaultPositionProjectionUs) {
    Object placeholderUid = i37.m;
    // The long argument equals Long.MIN_VALUE + 1 and is passed unchanged.
    window.a(mediaItem, false, true, null, -9223372036854775807L);
    window.i = true;
    return window;
  }

  @Override
  public final int c() {
    return 1;
  }

  @Override
  public final k27 d(int periodIndex, k27 period,
      boolean setIds) {
    Integer id = setIds ? Integer.valueOf(0) : null;
    Object uid = setIds ? zab.e : null;
    bm7 none = bm7.b;
    period.a(id, uid, 0, -9223372036854775807L, true);
    return period;
  }

  @Override
  public final int e(Object uid) {
    // This is an identity comparison: only the exact zab.e object maps to period 0.
    return uid == zab.e ? 0 : -1;
  }

  @Override
  public final Object f(int periodIndex) {
    return zab.e;
  }
}
