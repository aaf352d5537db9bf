/*
 * Checks the JSON form of the game state under kotlinx.serialization's default settings. A sample
 * state must decode back to an equal object, with fields at their default values left out of the
 * text and non-default ones written. Decoding must refuse an object that lacks a required field
 * and a board whose cell count is wrong.
 */
package com.valratro.dailyblocks.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import unnamed.CellKind;
import unnamed.Difficulty;
import unnamed.IntPair;
import unnamed.PuzzleStatus;

public class StoredFormTest {
    private static final Json JSON = Json.Default;

    /**
     * Starts from the empty board and sets four special cells at indexes 0, 10, 20 and 30, so the
     * stored cell list mixes several kinds and values.
     */
    private static PuzzleState sampleState() {
        ArrayList<Cell> cells = new ArrayList<>(BoardCompanion.emptyBoard().cells);
        cells.set(0, Cell.WOOD);
        cells.set(10, new Cell(CellKind.GEM, 3));
        cells.set(20, new Cell(CellKind.TOUGH, 2));
        cells.set(30, new Cell(CellKind.ROLLER, 1));
        Board board = new Board(cells);
        // The gold piece is a two-cell wood piece rebuilt with its rotatable flag set to true; the
        // plain piece is a single bomb cell.
        Piece gold = new Piece(PieceCompanion.fromOffsets(Arrays.asList(new IntPair(0, 0), new IntPair(0, 1)), Cell.WOOD).cells, true);
        Piece plain = PieceCompanion.fromOffsets(Arrays.asList(new IntPair(0, 0)), new Cell(CellKind.BOMB));
        List<Goal> goals = Arrays.asList(new Goal(3, 4), new Goal(0, 2));
        PuzzleSpec spec = new PuzzleSpec(12345L, board, Arrays.asList(gold, plain, plain), goals, Difficulty.Hard);
        // The same board serves as both the spec's start board and the current board; the trailing
        // 0 and 1 are the values the test later expects to find as "score" left out and "streak":1
        // written.
        return new PuzzleState(spec, board, Arrays.asList(plain, gold), 2, goals, PuzzleStatus.Playing, 0, 1);
    }

    @Test
    public void stateRoundTripsThroughJsonAndLeavesDefaultsOut() {
        PuzzleState state = sampleState();
        String text = JSON.encodeToString(PuzzleState.Companion.serializer(), state);
        assertEquals(state, JSON.decodeFromString(PuzzleState.Companion.serializer(), text));
        // Json.Default does not encode properties that equal their defaults, so a zero score and
        // the spec's unset gold percentage must not appear in the text.
        assertFalse(text.contains("\"score\""));
        assertFalse(text.contains("goldPercent"));
        assertTrue(text.contains("\"streak\":1"));
        assertTrue(text.contains("\"rotatable\":true"));
        assertTrue(text.contains("\"difficulty\":\"Hard\""));
    }

    @Test
    public void refusesMissingFieldsAndWrongBoardSize() {
        // The goal object carries only "kind", so its other required property is missing.
        assertThrows(MissingFieldException.class,
                () -> JSON.decodeFromString(Goal.Companion.serializer(), "{\"kind\":2}"));
        // 80 empty cells, one short of the 81 a 9 by 9 board holds; Board's own size check makes
        // decoding fail with IllegalArgumentException, and an empty list fails the same way when
        // constructed directly.
        String cells80 = String.join(",", java.util.Collections.nCopies(80, "{\"type\":\"EMPTY\"}"));
        assertThrows(IllegalArgumentException.class,
                () -> JSON.decodeFromString(Board.Companion.serializer(), "{\"cells\":[" + cells80 + "]}"));
        assertThrows(IllegalArgumentException.class, () -> new Board(new ArrayList<>()));
    }
}
