package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;

/**
 * Shows every character of a password field as the mask symbol; the text itself is unchanged.
 */
public final class MaskTextWatcher implements TextWatcher {
    public final MaskConfig config;

    public MaskTextWatcher(MaskConfig config) {
        this.config = config;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (MaskSpan span : s.getSpans(0, s.length(), MaskSpan.class)) {
            s.removeSpan(span);
        }
        for (int i = 0; i < s.length(); i++) {
            s.setSpan(new MaskSpan(config.maskSymbol), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    static final class MaskSpan extends ReplacementSpan {
        private final String symbol;

        MaskSpan(String symbol) {
            this.symbol = symbol;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(symbol));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(symbol, x, y, paint);
        }
    }
}
