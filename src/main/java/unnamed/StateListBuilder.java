/*
 * Builds an ordered list of state sets, each paired with a CornerSize, and looks up the CornerSize
 * for a view state. inflate reads item children from XML and turns each item's attributes into a
 * state set. addState appends entries to two parallel arrays and grows them in steps of 10. Lookup
 * returns the first entry whose spec matches, then the first entry that matches the wildcard, then
 * the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.emailonline.officemail.amoemail.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListBuilder {
    /**
     * Number of filled slots; entry i pairs stateSpecs[i] with drawables[i].
     */
    public int stateCount;
    /**
     * Null until a state is added.
     */
    public CornerSize defaultValue;
    public int[][] stateSpecs = new int[10][];
    public CornerSize[] drawables = new CornerSize[10];

    public static StateListBuilder ofDefault(CornerSize cornerSize) {
        StateListBuilder stateListBuilder = new StateListBuilder();
        stateListBuilder.addState(StateSet.WILD_CARD, cornerSize);
        return stateListBuilder;
    }

    public final void addState(int[] stateSet, CornerSize cornerSize) {
        int count = this.stateCount;
        // The first entry becomes the default, and so does any later entry with an empty state
        // set, which overwrites it.
        if (count == 0 || stateSet.length == 0) {
            defaultValue = cornerSize;
        }
        int[][] states = this.stateSpecs;
        // Grows by 10 when full: adding an 11th entry to arrays of length 10 copies the 10 entries
        // into new arrays of length 20.
        if (count >= states.length) {
            int newLength = count + 10;
            int[][] newStateSpecs = new int[newLength][];
            System.arraycopy(states, 0, newStateSpecs, 0, count);
            this.stateSpecs = newStateSpecs;
            CornerSize[] newDrawables = new CornerSize[newLength];
            System.arraycopy(this.drawables, 0, newDrawables, 0, count);
            drawables = newDrawables;
        }
        int[][] specs = stateSpecs;
        int iCount = stateCount;
        specs[iCount] = stateSet;
        drawables[iCount] = cornerSize;
        stateCount = iCount + 1;
    }

    public final CornerSize getStateDrawable(int[] stateSet) {
        int[][] specs = this.stateSpecs;
        int index = -1;
        int match = -1;
        // Entries are tried in insertion order and the first match wins, so specific sets must be
        // added before broader ones.
        for (int i = 0; i < this.stateCount; i++) {
            if (StateSet.stateSetMatches(specs[i], stateSet)) {
                match = i;
                break;
            }
        }
        // If nothing matches the given state, the first entry that matches the wildcard is used
        // instead.
        if (match < 0) {
            // fall back to the first entry that matches any state
            int[] wildCard = StateSet.WILD_CARD;
            int[][] allSpecs = this.stateSpecs;
            for (int j = 0; j < this.stateCount; j++) {
                if (StateSet.stateSetMatches(allSpecs[j], wildCard)) {
                    match = j;
                    break;
                }
            }
        }
        if (match >= 0) {
            index = match;
        }
        // Only reached when no entry matches at all, for example on an empty builder, which
        // returns a null default.
        if (index < 0) {
            return this.defaultValue;
        }
        return this.drawables[index];
    }

    public final void inflate(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Only direct children of the current element are read as items.
        int innerDepth = parser.getDepth() + 1;
        while (true) {
            int next = parser.next();
            // Uses XmlPullParser event codes: 1 is the end of the document, 2 a start tag and 3 an
            // end tag.
            if (next == 1) {
                return;
            }
            int depth = parser.getDepth();
            // An end tag above the child depth closes the enclosing element and stops parsing.
            if (depth < innerDepth && next == 3) {
                return;
            }
            if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] attrIds = StyleAttrs.CORNER_STATE_ITEM;
                // Without a theme, the attributes are resolved without theme styling.
                TypedArray array = theme == null ? resources.obtainAttributes(attrs, attrIds) : theme.obtainStyledAttributes(attrs, attrIds, 0, 0);
                FixedCornerSize fallback = new FixedCornerSize(0.0F);
                // Reads entry 5 of CORNER_STATE_ITEM, falling back to a zero fixed size when it is
                // absent.
                CornerSize cornerSize = CornerSizes.read(array, 5, fallback);
                array.recycle();
                int attributeCount = attrs.getAttributeCount();
                int[] stateSet = new int[attributeCount];
                int count = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attrs.getAttributeNameResource(index);
                    // Every attribute except cornerSize becomes part of the state set.
                    if (attributeNameResource != R.attr.cornerSize) {
                        int nextCount = count + 1;
                        // a false state attribute is stored as a negated id
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        // For example, a state attribute with id 100 set to false is stored as
                        // -100, which StateSet treats as "must not be set".
                        stateSet[count] = attributeNameResource;
                        count = nextCount;
                    }
                }
                // Trims the array to the states actually collected before storing it.
                addState(StateSet.trimStateSet(stateSet, count), cornerSize);
            }
        }
    }
}
