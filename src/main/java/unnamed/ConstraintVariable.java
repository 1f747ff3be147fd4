/*
 * Mutable variable record that keeps, besides its id, value and flags, a growable list of the rows
 * that reference it. addRow and removeRow maintain that list by identity, and reset clears most
 * fields.
 */
package unnamed;

import java.util.Arrays;

public final class ConstraintVariable {

    public int id = -1;
    public int index = -1;
    public int type = 0;
    public float value;
    public int kind;
    public boolean isConstant = false;
    public boolean inGoal;
    public final float[] vector = new float[9];
    public final float[] tempVector = new float[9];
    public ConstraintRow[] rows = new ConstraintRow[16];
    public int rowCount = 0;
    public int usageCount = 0;

    public ConstraintVariable(int kind) {
        this.kind = kind;
    }

    /**
     * Rows are compared by identity, so adding one already present does nothing; when the array is
     * full it doubles, e.g. 16 slots become 32.
     */
    public void addRow(ConstraintRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }
        if (rowCount >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[rowCount++] = row;
    }

    /**
     * Later entries shift left one place so the list stays in insertion order; a row that is not
     * held leaves the list unchanged.
     */
    public void removeRow(ConstraintRow row) {
        int count = rowCount;
        for (int i = 0; i < count; i++) {
            if (rows[i] == row) {
                while (i < count - 1) {
                    rows[i] = rows[i + 1];
                    i++;
                }
                rowCount--;
                return;
            }
        }
    }

    public void reset() {
        kind = 5;
        type = 0;
        id = -1;
        index = -1;
        value = 0.0f;
        isConstant = false;
        // Clear rows by setting them to null
        for (int i = 0; i < rowCount; i++) {
            rows[i] = null;
        }
        rowCount = 0;
        usageCount = 0;
        inGoal = false;
        // Clear tempVector array
        Arrays.fill(tempVector, 0.0f);
    }

    public void removeFromAllRows(ConstraintRow row) {
        int currentRowCount = rowCount;
        for (int i = 0; i < currentRowCount; i++) {
            ConstraintRow currentRow = rows[i];
            // Each held row gets removeFromRow with this same argument; afterwards the count drops
            // to zero without nulling the array slots.
            currentRow.removeFromRow(row, false);
        }
        rowCount = 0;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
