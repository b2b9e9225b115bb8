package unnamed;

/** What ClickDispatcher3's kind 5 ends (a library screen's; nothing in the app builds that kind). */
public interface Finishable {
    void finish();
}
