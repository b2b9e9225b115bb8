package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class TextTokenizer extends TokenBase {

    public final StringBuilderBuffer textBuffer = new StringBuilderBuffer(12, false);

    public String value;
    public boolean pendingFlag = false;
    @Nullable
    public PairList pairs;
    public final StringBuilderBuffer keyBuffer = new StringBuilderBuffer(12, false);
    public final StringBuilderBuffer valueBuffer = new StringBuilderBuffer(12, false);
    public boolean valueIsEmpty = false;

    public TextTokenizer(int headerLength, @NonNull ParserContext context) {
        super(headerLength);
        Objects.requireNonNull(context);
    }

    @Override
    public void finish() {
        reset();
    }

    public final void appendChar(int offset, int length, char ch) {
        valueBuffer.append(ch);
    }

    public final void appendCodePoints(int offset, int length, @NonNull int[] codePoints) {
        for (int codePoint : codePoints) {
            StringBuilderBuffer buffer = valueBuffer;
            StringBuilder builder = (StringBuilder) buffer.builder;
            if (builder != null) {
                builder.appendCodePoint(codePoint);
            } else if ((String) buffer.text != null) {
                // switch from the single string to a pooled builder
                StringBuilder borrowed = StringBuilderPool.borrow();
                buffer.builder = borrowed;
                borrowed.append((String) buffer.text);
                buffer.text = null;
                ((StringBuilder) buffer.builder).appendCodePoint(codePoint);
            } else {
                buffer.text = String.valueOf(Character.toChars(codePoint));
            }
        }
    }

    public final void setInputText(String value) {
        value = value.replace('\u0000', '\ufffd');
        textBuffer.set(value);
        this.value = TextNormalizer.normalize(textBuffer.content());
    }

    public final void setRawText(String text) {
        textBuffer.clear();
        textBuffer.text = text;
        value = TextNormalizer.normalize(textBuffer.content());
    }

    public final String getRequiredValue() {
        if (value == null || value.isEmpty()) {
            throw new InvalidStateException("Must be false");
        }
        return value;
    }

    public final void flushPending() {
        if (pairs == null) {
            pairs = new PairList();
        }
        if (keyBuffer.hasContent() && pairs.size() < 512) {
            String key = keyBuffer.content().trim();
            if (!key.isEmpty()) {
                String attributeValue = valueBuffer.hasContent() ? valueBuffer.content() : valueIsEmpty ? "" : null;
                pairs.add(key, attributeValue);
            }
        }
        keyBuffer.clear();
        valueBuffer.clear();
        valueIsEmpty = false;
    }

    public TextTokenizer reset() {
        startPos = -1;
        endPos = -1;
        textBuffer.clear();
        value = null;
        pendingFlag = false;
        pairs = null;
        keyBuffer.clear();
        valueBuffer.clear();
        valueIsEmpty = false;
        return this;
    }

    public final String getCurrentText() {
        String currentText = textBuffer.content();
        return currentText.isEmpty() ? "[unset]" : currentText;
    }

}
