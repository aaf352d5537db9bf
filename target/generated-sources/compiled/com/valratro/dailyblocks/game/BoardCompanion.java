package com.valratro.dailyblocks.game;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;

public final class BoardCompanion {
    /**
     * Returns a new 81-cell board, all EMPTY, freshly allocated on each call.
     */
    public static Board emptyBoard() {
        ArrayList<Cell> cells = new ArrayList<>(81);
        for (int i = 0; i < 81; i++) {
            Cell.Companion.getClass();
            cells.add(Cell.EMPTY);
        }
        return new Board(cells);
    }

    public final KSerializer serializer() {
        return Board.$serializer.INSTANCE;
    }
}
