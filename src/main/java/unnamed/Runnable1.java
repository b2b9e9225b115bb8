package unnamed;

/** A click handed on by ClickDispatcher3's kind 2 (a library view's; nothing in the app builds that kind). */
public interface Runnable1 {
    void handleClick();
}
