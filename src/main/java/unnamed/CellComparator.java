/*
 * Orders Guava table cells by row key and, only when rows tie, by column key. Each key is compared
 * with its own optional comparator.
 */
package unnamed;

import com.google.common.collect.Table;

import java.util.Comparator;

public final class CellComparator implements Comparator {
    public final Comparator rowComparator;
    public final Comparator columnComparator;

    public CellComparator(Comparator rowComparator, Comparator columnComparator) {
        this.rowComparator = rowComparator;
        this.columnComparator = columnComparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        Table.Cell leftCell = (Table.Cell)left;
        Table.Cell rightCell = (Table.Cell)right;
        Comparator rowCompare = this.rowComparator;
        int rowResult = 0;
        // A null row comparator makes every row tie, so the order falls through to columns. With
        // both comparators null, every pair compares as 0.
        if(rowCompare != null) {
            rowResult = rowCompare.compare(leftCell.getRowKey(), rightCell.getRowKey());
        }

        if(rowResult != 0) {
            return rowResult;
        } else {
            Comparator columnCompare = this.columnComparator;
            return columnCompare == null?0:columnCompare.compare(leftCell.getColumnKey(), rightCell.getColumnKey());
        }
    }
}
