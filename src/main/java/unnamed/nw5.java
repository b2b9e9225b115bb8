/*
 * mw5 subclass whose c(int, df2) sets insets on the inherited builder, taking the type mask from
 * zw5.a and the insets from callback.d().
 */
package unnamed;

public final class nw5 extends mw5 {

    public nw5() {
    }

    public nw5(ax5 proxy) {
        super(proxy);
    }

    @Override
    public void c(int type, df2 callback) {
        WindowInsetsHelper.setBuilderInsets(this.c, zw5.a(type), callback.d());
    }
}
