package unnamed;

/** What a tap on a token of a TokenInputView does. */
public enum TokenClickMode {
    /** Nothing. */
    None,
    /** The first tap selects the token, a tap on the selected token removes it. */
    Select
}
