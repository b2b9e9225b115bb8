package unnamed;

/** Show this message (null: the network error text). */
public final class ShowMessageEffect implements UiEffect {
    public final String message;

    public ShowMessageEffect(String message) {
        this.message = message;
    }
}
