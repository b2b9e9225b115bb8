/*
 * Variable record for a row-based solver that keeps the distinct SolverRow objects referencing it,
 * and sorts by id. When updateRows gives it a fixed value, or removeFromRows is given a row, every
 * listed row is told through the matching SolverRow callback and the list is emptied. reset clears
 * the fields for reuse with type 5.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean restricted;
    public float constant;
    public int id = -1;
    public int index = -1;
    public int type;
    public int usageCount = 0;
    public boolean inGoal = false;
    public final float[] weights = new float[9];
    public final float[] tempWeights = new float[9];
    /**
     * Only the first rowCount slots are live; the array grows by doubling.
     */
    public SolverRow[] rows = new SolverRow[16];
    public int rowCount = 0;
    public int lastRow = 0;

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void addRow(SolverRow row) {
        int i = 0;
        while (true) {
            int i2 = this.rowCount;
            if (i < i2) {
                // Rows are compared by identity, so adding a row twice keeps one entry.
                if (this.rows[i] == row) {
                    return;
                }
                i++;
            } else {
                SolverRow[] currentRows = this.rows;
                if (i2 >= currentRows.length) {
                    // A full array doubles, for example from 16 slots to 32, before the append.
                    this.rows = (SolverRow[]) Arrays.copyOf(currentRows, currentRows.length * 2);
                }
                SolverRow[] grownRows = this.rows;
                int i3 = this.rowCount;
                grownRows[i3] = row;
                this.rowCount = i3 + 1;
                return;
            }
        }
    }

    public final void removeRow(SolverRow row) {
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.rows[i2] == row) {
                // Later rows shift left by one, keeping their order; a row not in the list changes
                // nothing.
                while (i2 < i - 1) {
                    SolverRow[] currentRows = this.rows;
                    int i3 = i2 + 1;
                    currentRows[i2] = currentRows[i3];
                    i2 = i3;
                }
                this.rowCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.type = 5;
        this.usageCount = 0;
        this.id = -1;
        this.index = -1;
        this.constant = 0.0f;
        this.inGoal = false;
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2] = null;
        }
        this.rowCount = 0;
        this.lastRow = 0;
        this.restricted = false;
        Arrays.fill(this.tempWeights, 0.0f);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Orders by id ascending: id 3 against id 7 gives -4.
        return this.id - ((SolverVariable) obj).id;
    }

    public final void updateRows(SolverSystem system, float value) {
        this.constant = value;
        this.inGoal = true;
        int i = this.rowCount;
        // Each listed row is passed to updateFromVariable once, then the list is emptied.
        this.index = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2].updateFromVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    public final void removeFromRows(SolverSystem system, SolverRow row) {
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2].updateFromRow(system, row, false);
        }
        this.rowCount = 0;
    }

    @Override
    public final String toString() {
        // Prints the id alone, so an unassigned variable shows -1.
        return "" + this.id;
    }
}
