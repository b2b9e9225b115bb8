/*
 * Collects WebVTT cue settings in mutable fields, where build() turns them into a CueAttributes.
 * Unset fields are marked by sentinels: -3.4028235E38f (negative Float.MAX_VALUE) for floats and
 * Integer.MIN_VALUE for ints. build() fills each unset position and anchor from textAlignment. It
 * maps the alignment to a Layout.Alignment and clamps the size so the cue fits between its
 * position and the edges.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public long startTime = 0;
    public long endTime = 0;
    public int textAlignment = 2;
    public float linePosition = -3.4028235E38f;
    public int lineType = 1;
    public int positionAnchor = 0;
    public float textPosition = -3.4028235E38f;
    public int textPositionAnchor = Integer.MIN_VALUE;
    public float size = 1.0f;
    public int windowAnchor = Integer.MIN_VALUE;

    public final CueAttributes build() {
        Layout.Alignment alignment;
        float maxSize;
        float position = this.textPosition;
        // Unset position comes from the alignment: 4 gives 0.0, 5 gives 1.0 and any other value
        // gives 0.5.
        if (position == -3.4028235E38f) {
            int positionAlignment = this.textAlignment;
            if (positionAlignment != 4) {
                if (positionAlignment != 5) {
                    position = 0.5f;
                } else {
                    position = 1.0f;
                }
            } else {
                position = 0.0f;
            }
        }
        int anchor = this.textPositionAnchor;
        // Unset anchor comes from the alignment: 1 or 4 gives 0, 3 or 5 gives 2, and any other
        // value gives 1.
        if (anchor == Integer.MIN_VALUE) {
            int anchorAlignment = this.textAlignment;
            if (anchorAlignment != 1) {
                if (anchorAlignment != 3) {
                    if (anchorAlignment == 4) {
                        anchor = 0;
                    } else if (anchorAlignment != 5) {
                        anchor = 1;
                    } else {
                        anchor = 2;
                    }
                } else {
                    anchor = 2;
                }
            } else {
                anchor = 0;
            }
        }
        CueAttributes cue = new CueAttributes();
        int layoutAlignment = this.textAlignment;
        // 1 and 4 map to ALIGN_NORMAL, 2 to ALIGN_CENTER, and 3 and 5 to ALIGN_OPPOSITE. Any other
        // value logs a warning and leaves the alignment null.
        if (layoutAlignment != 1) {
            if (layoutAlignment != 2) {
                if (layoutAlignment != 3) {
                    if (layoutAlignment == 4) {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    } else if (layoutAlignment != 5) {
                        LogFormatter.logWarning(new StringBuilder(String.valueOf(layoutAlignment).length() + 23), "Unknown textAlignment: ", layoutAlignment, "WebvttCueParser");
                        alignment = null;
                    } else {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                } else {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }
            } else {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        cue.alignment = alignment;
        int type = this.lineType;
        float line = this.linePosition;
        // For line type 0, an unset line or one outside 0 to 1 becomes 1.0. Other line types keep
        // their value, even the sentinel.
        if (line != -3.4028235E38f && type == 0 && (line < 0.0f || line > 1.0f)) {
            line = 1.0f;
        } else if (line == -3.4028235E38f && type == 0) {
            line = 1.0f;
        }
        cue.linePosition = line;
        cue.lineType = type;
        cue.positionAnchor = this.positionAnchor;
        cue.textPosition = position;
        cue.textPositionAnchor = anchor;
        // The size limit is 1 - position for anchor 0, position for anchor 2, and twice the
        // distance to the nearer edge for anchor 1. At position 0.3 with anchor 1, size 1.0 is
        // clamped to 0.6. Only an explicitly set anchor outside 0 to 2 reaches the exception.
        if (anchor != 0) {
            if (anchor == 1) {
                maxSize = position <= 0.5f ? position * 2.0f : (1.0f - position) * 2.0f;
            } else if (anchor != 2) {
                throw new IllegalStateException(String.valueOf(anchor));
            } else {
                maxSize = position;
            }
        } else {
            maxSize = 1.0f - position;
        }
        cue.size = Math.min(this.size, maxSize);
        cue.windowAnchor = this.windowAnchor;
        CharSequence charSequence = this.text;
        // Text and image are written only when text is set. Otherwise the cue keeps its own
        // defaults.
        if (charSequence != null) {
            cue.text = charSequence;
            cue.image = null;
        }
        return cue;
    }
}
