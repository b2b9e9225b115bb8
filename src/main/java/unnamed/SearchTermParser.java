package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/** The calendar search's terms: folded (lower case, no diacritics) tokens and where they match a text. */
public final class SearchTermParser {
    private SearchTermParser() {
    }

    /**
     * Splits the trimmed query on runs of whitespace, folds each part and drops parts that come
     * out empty. "  Café\tau lait " gives [cafe, au, lait], a blank query gives an empty list, and
     * the result is read-only.
     */
    public static final List tokenize(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        CharSequence trimmed = StringUtils.trim(query).toString();
        Pattern pattern = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(trimmed, "input");
        int i = 0;
                Matcher matcher = pattern.matcher(trimmed);
        Iterable parts;
        if (!matcher.find()) {
            parts = Collections.singletonList(trimmed.toString());
        } else {
            ArrayList split = new ArrayList<>(10);
            int start = 0;
            do {
                split.add(trimmed.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            split.add(trimmed.subSequence(start, trimmed.length()).toString());
            parts = split;
        }
        ArrayList folded = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            folded.add(stripDiacritics(part));
        }
        ArrayList tokens = new ArrayList<>();
        int size = folded.size();
        while (i < size) {
            Object item = folded.get(i);
            i++;
            if (((String) item).length() > 0) {
                tokens.add(item);
            }
        }
        return Collections.unmodifiableList(tokens);
    }

    /**
     * Maps one char to at most one char. ASCII is only lowercased, Character.NON_SPACING_MARK
     * (type 6) is dropped as null, and anything else becomes the lowercased first char of its NFD
     * form, so 'É' gives 'e'. findTokenRanges depends on never getting more than one char back.
     */
    public static Character foldDiacritic(char c) {
        if (c != 273 && c != 272) {
            if (c < 128) {
                return Character.valueOf(Character.toLowerCase(c));
            }
            if (Character.getType(c) == 6) {
                return null;
            }
            String normalize = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
            Intrinsics.checkNotNullExpressionValue(normalize, "normalize(...)");
            if (normalize.length() != 0) {
                return Character.valueOf(Character.toLowerCase(normalize.charAt(0)));
            }
            throw new NoSuchElementException("Char sequence is empty.");
        }
        return 'd';
    }

    public static final String stripDiacritics(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        int length = s.length();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < s.length(); i++) {
            Character folded = foldDiacritic(s.charAt(i));
            if (folded != null) {
                builder.append(folded.charValue());
            }
        }
        return builder.toString();
    }

    /**
     * Returns sorted, merged ranges with both ends inclusive, given as indices into the original
     * text. Tokens are matched against the folded text, so they must already be folded, as
     * tokenize returns them.
     */
    public static final List findTokenRanges(String text, List tokens) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(tokens, "tokens");
        if (tokens.isEmpty()) {
            return Collections.emptyList();
        }
        StringBuilder builder = new StringBuilder(text.length());
        int[] positions = new int[text.length()];
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            Character folded = foldDiacritic(charAt);
            if (folded != null) {
                char charValue = folded;
                // Maps each folded index to its source index. Dropped marks get no folded entry.
                positions[builder.length()] = index;
                builder.append(charValue);
            }
        }
        ArrayList ranges = new ArrayList();
        for (String token : (List<String>) tokens) {
            int indexOf = builder.indexOf(token);
            while (indexOf >= 0) {
                int end = token.length() + indexOf;
                ranges.add(new IntRange(positions[indexOf], (end < builder.length() ? positions[end] : text.length()) - 1));
                indexOf = builder.indexOf(token, end);
            }
        }
        if (ranges.size() > 1) {
            ranges.sort((x, y) -> Integer.compare(((IntRange) x).getFirst(), ((IntRange) y).getFirst()));
        }
        ArrayList merged = new ArrayList();
        Iterator iterator = ranges.iterator();
        while (iterator.hasNext()) {
            IntRange range = (IntRange) iterator.next();
            IntRange last = merged.isEmpty() ? null : (IntRange) merged.get(merged.size() - 1);
            // Assumes ascending starts after the sort. Ranges that overlap or touch are joined, so
            // 0 to 3 and 4 to 6 become 0 to 6.
            if (last != null && range.getFirst() <= last.getLast() + 1) {
                merged.set(merged.size() - 1, new IntRange(last.getFirst(), Math.max(last.getLast(), range.getLast())));
            } else {
                merged.add(range);
            }
        }
        return merged;
    }
}
