package unnamed;

/** A one-time instruction from the push-link view model to its screen (open the consent page, show a message). */
public interface UiEffect {
}
