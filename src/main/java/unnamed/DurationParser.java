package unnamed;

/** An RFC 5545 DURATION ("P1W", "P1DT2H30M", "-PT15M") as its parts; sign is 1 or -1. */
public final class DurationParser {
    public int sign;
    public int weeks;
    public int days;
    public int hours;
    public int minutes;
    public int seconds;

    /** Throws IllegalArgumentException for text that is not a duration. */
    public final void parse(String text) {
        int i = 0;
        sign = 1;
        if (text.startsWith("+") || text.startsWith("-")) {
            sign = text.charAt(0) == '-' ? -1 : 1;
            i = 1;
        }
        if (i >= text.length() || text.charAt(i) != 'P') {
            throw new IllegalArgumentException("Bad duration: " + text);
        }
        i++;
        int number = 0;
        boolean digits = false;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                number = number * 10 + (c - '0');
                digits = true;
                continue;
            }
            if (c == 'T') {
                continue;
            }
            if (!digits) {
                throw new IllegalArgumentException("Bad duration: " + text);
            }
            switch (c) {
                case 'W': weeks = number; break;
                case 'D': days = number; break;
                case 'H': hours = number; break;
                case 'M': minutes = number; break;
                case 'S': seconds = number; break;
                default: throw new IllegalArgumentException("Bad duration: " + text);
            }
            number = 0;
            digits = false;
        }
    }
}
