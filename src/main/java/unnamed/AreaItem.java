/*
 * Wraps a gc6 entry with two derived values: a 0/1 flag from t9b.I on the support value and
 * options.B, and the area of the inherited format's v by w, which sets the natural ordering.
 */
package unnamed;

public final class AreaItem extends gc6 implements Comparable {

    public final int flag;
    public final int area;

    public AreaItem(int index, f57 group, int position, dc6 options, int support) {
        super(index, group, position);
        this.flag = t9b.I(support, options.B) ? 1 : 0;
        e9b format = this.d;
        // Stays -1 when either dimension is -1; for example v=640, w=480 gives 307200.
        int area = -1;
        int width = format.v;
        if (width != -1) {
            int height = format.w;
            if (height != -1) {
                area = width * height;
            }
        }

        this.area = area;
    }

    @Override
    public final int a() {
        return this.flag;
    }

    @Override
    public final boolean b(gc6 other) {
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        // Sorts ascending by area, so an unknown area of -1 comes before any positive area.
        return Integer.compare(this.area, ((AreaItem) other).area);
    }
}
