package unnamed;

import com.obmevik.emailavn.data.entity.Email;

import kotlin.jvm.functions.Function1;

/** joinToString transforms. kind 1: an iCalendar content line folded at 75 characters; kind 5: a mail's id. */
public final class IdFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public IdFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        if (kind == 5) {
            return ((Email) item).emailId;
        }
        String line = String.valueOf(item);
        if (kind != 1 || line.length() <= 75) {
            return line;
        }
        // RFC 5545: a continuation line starts with one space.
        StringBuilder folded = new StringBuilder(line.substring(0, 75));
        for (int i = 75; i < line.length(); i += 74) {
            folded.append("\r\n ").append(line, i, Math.min(line.length(), i + 74));
        }
        return folded;
    }
}
