package com.zalletix.advancement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where each element sits in the periodic table: x is the group column (1..18), y the row.
 * Periods 1..7 are rows 0..6; the lanthanides and actinides sit apart on rows 8 and 9,
 * columns 3..17.
 */
public final class PeriodicLayout {

    /** One element's place. */
    public record Cell(int atomicNumber, double x, double y) {}

    private static final List<Cell> CELLS = build();

    private PeriodicLayout() {}

    /** One cell per element 1..118, in atomic-number order. */
    public static List<Cell> cells() { return CELLS; }

    private static List<Cell> build() {
        List<Cell> cells = new ArrayList<>();
        cells.add(new Cell(1, 1, 0));
        cells.add(new Cell(2, 18, 0));
        // Periods 2 and 3: groups 1-2, then 13-18.
        for (int row = 1; row <= 2; row++) {
            int first = row == 1 ? 3 : 11;
            cells.add(new Cell(first, 1, row));
            cells.add(new Cell(first + 1, 2, row));
            for (int i = 0; i < 6; i++) cells.add(new Cell(first + 2 + i, 13 + i, row));
        }
        // Periods 4 and 5: every group.
        for (int i = 0; i < 18; i++) {
            cells.add(new Cell(19 + i, 1 + i, 3));
            cells.add(new Cell(37 + i, 1 + i, 4));
        }
        // Periods 6 and 7: groups 1-2, the f-block on its own row, then groups 4-18.
        for (int row = 5; row <= 6; row++) {
            int first = row == 5 ? 55 : 87;
            cells.add(new Cell(first, 1, row));
            cells.add(new Cell(first + 1, 2, row));
            for (int i = 0; i < 15; i++) cells.add(new Cell(first + 2 + i, 3 + i, row + 3));
            for (int i = 0; i < 15; i++) cells.add(new Cell(first + 17 + i, 4 + i, row));
        }
        cells.sort((a, b) -> Integer.compare(a.atomicNumber(), b.atomicNumber()));
        return Collections.unmodifiableList(cells);
    }
}
