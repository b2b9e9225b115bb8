package unnamed;

/** Which part of a mail the search words are looked for in (the search screen's first row of chips). */
public enum SearchBy {
    ALL,
    FROM,
    TO,
    SUBJECT,
    RECENT
}
