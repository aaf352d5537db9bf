/*
 * Builds Piece objects from lists of offset pairs and exposes Piece's serializer; every cell of a
 * piece built here shares one Cell value.
 */
package com.valratro.dailyblocks.game;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;

import unnamed.ListFactory;
import unnamed.ValuePair;

public final class PieceCompanion {
    // Builds a piece from (row, column) offset pairs, all filled with the given cell.
    public static Piece fromOffsets(List list, Cell cell) {
        list.getClass();
        cell.getClass();
        ArrayList<PieceCell> cells = new ArrayList<>(ListFactory.sizeOrDefault(list, 10));
        // Each pair's first and second must be Numbers, read as row and column offsets; an empty
        // list yields a piece with no cells.
        for (ValuePair pair : (List<ValuePair>) list) {
            int deltaRow = ((Number) pair.first).intValue();
            int deltaCol = ((Number) pair.second).intValue();
            cells.add(new PieceCell(deltaRow, deltaCol, cell));
        }
        return new Piece(cells);
    }

    /**
     * Same as fromOffsets, with Cell.WOOD as the cell; fails with NullPointerException if
     * pieceCompanion is null.
     */
    public static Piece fromOffsets$default(PieceCompanion pieceCompanion, List list) {
        Cell.Companion.getClass();
        Cell cell = Cell.WOOD;
        pieceCompanion.getClass();
        return fromOffsets(list, cell);
    }

    public final KSerializer serializer() {
        return Piece.$serializer.INSTANCE;
    }
}
