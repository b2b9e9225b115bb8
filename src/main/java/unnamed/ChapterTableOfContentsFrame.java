/*
 * Value object for a frame tagged CTOC. It holds an element ID, root and ordered flags, the IDs of
 * its child elements and nested frames, and defines equality over all five.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ChapterTableOfContentsFrame extends qk6 {

    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] childElementIds;
    public final qk6[] subFrames;

    public ChapterTableOfContentsFrame(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, qk6[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final ChapterTableOfContentsFrame chapterTableOfContentsFrame = (ChapterTableOfContentsFrame) obj;
        // The arrays are compared element by element, so two frames built from distinct but equal
        // arrays are equal.
        return this.isRoot == chapterTableOfContentsFrame.isRoot && this.isOrdered == chapterTableOfContentsFrame.isOrdered && Objects.equals(this.elementId, chapterTableOfContentsFrame.elementId) && Arrays.equals(this.childElementIds, chapterTableOfContentsFrame.childElementIds) && Arrays.equals(this.subFrames, chapterTableOfContentsFrame.subFrames);
    }

    @Override
    public int hashCode() {
        // The hash mixes in only isRoot, isOrdered and elementId and skips both arrays. This stays
        // consistent with equals, because equal frames always agree on those three. Example: root
        // true, ordered false, ID "a" gives ((527+1)*31+0)*31 = 507408, plus "a".hashCode() 97,
        // for 507505.
        return ((((527 + (this.isRoot ? 1 : 0)) * 31 + (this.isOrdered ? 1 : 0)) * 31) + this.elementId.hashCode());
    }
}
