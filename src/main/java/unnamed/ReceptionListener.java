package unnamed;

/** What a recipient row (ReceptionInputView) reports to: the screen's DialogHost. */
public interface ReceptionListener {
}
