/*
 * Mutable holder with an int buffer and its read and write positions, a TreeNode2 table, several
 * position and count fields, a finished flag and a pending list. All fields are public.
 */
package unnamed;

import java.util.ArrayList;

public final class DecodeState {
    public int readPos;
    public int[] buffer;
    public int writePos;
    public TreeNode2 table;
    public int length;
    public int start;
    public int end;
    public boolean finished;
    public int index;
    public int offset;
    public final ArrayList pending;

    /**
     * Only buffer, the two positions and the list are set here. The other fields keep Java
     * defaults: zero, false or null.
     */
    public DecodeState() {
        buffer = null;
        readPos = 0;
        writePos = 0;
        pending = new ArrayList();
    }
}
