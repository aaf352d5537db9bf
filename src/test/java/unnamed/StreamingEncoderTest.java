/*
 * Checks that StreamingEncoder, writing through OutputComposer into a TextSink, produces exactly
 * the text that Json.Default's encodeToString gives. One test encodes a full puzzle state and the
 * other a polymorphic value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.valratro.dailyblocks.game.Board;
import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Goal;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PieceCell;
import com.valratro.dailyblocks.game.PuzzleSpec;
import com.valratro.dailyblocks.game.PuzzleState;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.WriteMode;
import org.junit.Test;

public class StreamingEncoderTest {
    @Test
    public void writesAPuzzleStateAsJsonDoes() {
        ArrayList<Cell> cells = new ArrayList<>();
        // Every ninth cell is a gem whose second value runs from 1 to 5; the rest alternate
        // between wood and empty by parity.
        for (int i = 0; i < 81; i++) {
            cells.add(i % 9 == 0 ? new Cell(CellKind.GEM, 1 + i % 5) : new Cell(i % 2 == 0 ? CellKind.WOOD : CellKind.EMPTY));
        }
        Board board = new Board(cells);
        List<Piece> pieces = List.of(new Piece(List.of(new PieceCell(0, 0, new Cell(CellKind.WOOD)), new PieceCell(0, 1, new Cell(CellKind.STONE)))),
                new Piece(List.of(new PieceCell(1, -1, new Cell(CellKind.GEM, 3))), true));
        List<Goal> goals = List.of(new Goal(2, 5), new Goal(-1, 1));
        PuzzleSpec spec = new PuzzleSpec(1234567890123L, board, pieces, goals, Difficulty.Hard, 900, 7);
        PuzzleState state = new PuzzleState(spec, board, pieces, 1, goals, PuzzleStatus.Playing, 40, 2);

        assertEquals(Json.Default.encodeToString(PuzzleState.Companion.serializer(), state), encode(PuzzleState.Companion.serializer(), state));
    }

    @Test
    public void writesAPolymorphicValueWithItsTypeAsJsonDoes() {
        // A sealed serializer over Object with Goal as its only subclass, so the output must carry
        // the type name the same way as Json does.
        SealedClassSerializer<Object> serializer = new SealedClassSerializer<>("Any", Reflection.getOrCreateKotlinClass(Object.class),
                new KClass[] {Reflection.getOrCreateKotlinClass(Goal.class)}, new KSerializer[] {Goal.Companion.serializer()});
        Goal goal = new Goal(2, 5);
        assertEquals(Json.Default.encodeToString(serializer, goal), encode(serializer, goal));
    }

    private static String encode(SerializationStrategy serializer, Object value) {
        TextSink sink = new TextSink();
        // Starts in OBJ mode with an empty encoder array that has one slot for each WriteMode
        // value.
        new StreamingEncoder(new OutputComposer(sink), new JsonFormat(Json.Default), WriteMode.OBJ,
                new StreamingEncoder[WriteMode.values().length]).encodeSerializableValue(serializer, value);
        return sink.toString();
    }
}
