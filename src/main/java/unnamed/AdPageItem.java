package unnamed;

/** The detail pager's full-screen ad page. */
public final class AdPageItem extends PagerItem {
    public static final AdPageItem INSTANCE = new AdPageItem();

    private AdPageItem() {
    }
}
