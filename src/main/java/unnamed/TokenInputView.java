// Stand-in for the token field library (TokenAutoComplete), which no registry here serves.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A text field whose finished entries are tokens: each object stands as a one-character placeholder
 * with a comma, drawn as the view getViewForObject gives. Text typed after the last token is the completion text;
 * picking a suggestion or performCompletion turns it into a token.
 */
public abstract class TokenInputView<T> extends AppCompatMultiAutoCompleteTextView {
    public boolean allowDuplicates = true;
    private TokenClickMode tokenClickMode = TokenClickMode.None;
    private Object selectedObject;

    public TokenInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
    }

    /** The view a token shows for the object. */
    protected abstract View getViewForObject(T object);

    /** The object made from typed text when no suggestion is picked. */
    protected abstract T defaultObject(String completionText);

    public void setTokenClickStyle(TokenClickMode mode) {
        this.tokenClickMode = mode;
    }

    /** The objects of the tokens, in the order they stand in the text. */
    public List<T> getObjects() {
        List<T> objects = new ArrayList<>();
        for (TokenSpan span : tokenSpans()) {
            objects.add(span.object);
        }
        return objects;
    }

    /** The text after the last token. */
    public String getCompletionText() {
        Editable text = getText();
        int start = 0;
        for (TokenSpan span : tokenSpans()) {
            start = Math.max(start, text.getSpanEnd(span));
        }
        return text.subSequence(start, text.length()).toString();
    }

    /** Adds a token at the end, in place of any completion text. */
    public void addObjectSync(T object) {
        if (object == null || (!allowDuplicates && getObjects().contains(object))) {
            return;
        }
        Editable text = getText();
        int start = text.length() - getCompletionText().length();
        String label = "\u00A0,";
        TokenSpan span = new TokenSpan(getViewForObject(object), object);
        text.replace(start, text.length(), label + " ");
        text.setSpan(span, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(text.length());
    }

    public void removeObject(T object) {
        Editable text = getText();
        for (TokenSpan span : tokenSpans()) {
            if (span.object == object) {
                int end = Math.min(text.length(), text.getSpanEnd(span) + 1);
                int start = text.getSpanStart(span);
                text.removeSpan(span);
                text.delete(start, end);
            }
        }
    }

    /** With no suggestion highlighted, the typed text becomes a token through defaultObject. */
    @Override
    public void performCompletion() {
        if (isPopupShowing() && getListSelection() != ListView.INVALID_POSITION) {
            super.performCompletion();
            return;
        }
        String completion = getCompletionText().trim();
        if (!completion.isEmpty()) {
            addObjectSync(defaultObject(completion));
        }
        dismissDropDown();
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selectedObject = selectedItem;
        return "";
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void replaceText(CharSequence text) {
        clearComposingText();
        T object = selectedObject != null ? (T) selectedObject : defaultObject(getCompletionText().trim());
        selectedObject = null;
        addObjectSync(object);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tokenClickMode == TokenClickMode.Select && event.getActionMasked() == MotionEvent.ACTION_UP && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            for (TokenSpan span : tokenSpans()) {
                Editable text = getText();
                if (offset >= text.getSpanStart(span) && offset < text.getSpanEnd(span)) {
                    if (span.view.isSelected()) {
                        removeObject(span.object);
                    } else {
                        for (TokenSpan other : tokenSpans()) {
                            other.view.setSelected(other == span);
                        }
                        invalidate();
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private List<TokenSpan> tokenSpans() {
        Editable text = getText();
        @SuppressWarnings("unchecked")
        TokenSpan[] spans = text.getSpans(0, text.length(), TokenSpan.class);
        List<TokenSpan> list = new ArrayList<>(Arrays.asList(spans));
        list.sort(Comparator.comparingInt(text::getSpanStart));
        return list;
    }

    /** Draws the token's view in place of its text. */
    private final class TokenSpan extends ReplacementSpan {
        final View view;
        final T object;

        TokenSpan(View view, T object) {
            this.view = view;
            this.object = object;
        }

        private void layoutView() {
            int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            if (maxWidth <= 0) {
                maxWidth = getResources().getDisplayMetrics().widthPixels;
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            layoutView();
            if (fm != null) {
                int height = view.getMeasuredHeight();
                int textHeight = fm.descent - fm.ascent;
                if (height > textHeight) {
                    fm.ascent -= (height - textHeight) / 2 + (height - textHeight) % 2;
                    fm.descent += (height - textHeight) / 2;
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                }
            }
            return view.getMeasuredWidth();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            layoutView();
            canvas.save();
            canvas.translate(x, top + (bottom - top - view.getMeasuredHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
