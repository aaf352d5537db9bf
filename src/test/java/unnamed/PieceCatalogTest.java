/*
 * Checks PieceCatalog.pieceAt: indexes inside the spec's sequence return those pieces, later
 * indexes draw from the piece deck or stone pieces and give the same piece each time for the same
 * index. A gold percentage of 100 makes drawn pieces rotatable except a shape that is unchanged
 * when turned, and mirrorRows keeps that flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.GameTestSupport.board;
import static unnamed.GameTestSupport.piece;
import static unnamed.GameTestSupport.spec;

import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PuzzleSpec;

import java.util.Collections;

import org.junit.Test;

public class PieceCatalogTest {
    /**
     * DOMINO covers two cells side by side in one row; SQUARE covers a 2 by 2 block.
     */
    private static final Piece DOMINO = piece(Cell.WOOD, 0, 0, 0, 1);
    private static final Piece SQUARE = piece(Cell.WOOD, 0, 0, 0, 1, 1, 0, 1, 1);

    @Test
    public void pieceAtFollowsTheSequenceThenDrawsTheSameWayEachTime() {
        PuzzleSpec plain = spec(board(), Collections.emptyList(), 0, 0, DOMINO, SQUARE, DOMINO);
        assertEquals(DOMINO, PieceCatalog.pieceAt(plain, 0));
        assertEquals(SQUARE, PieceCatalog.pieceAt(plain, 1));
        // Indexes from 3 on lie past the three-piece sequence, and calling twice with one index
        // must give equal pieces.
        for (int index = 3; index < 40; index++) {
            Piece drawn = PieceCatalog.pieceAt(plain, index);
            assertEquals(drawn, PieceCatalog.pieceAt(plain, index));
            assertTrue(PieceCatalog.pieceDeck.contains(drawn) || PieceCatalog.stonePieces.contains(drawn));
        }
        // With an empty sequence even index 0 is drawn from the deck or stone pieces.
        PuzzleSpec linked = spec(board(), Collections.emptyList(), 0, 0);
        assertTrue(PieceCatalog.pieceDeck.contains(PieceCatalog.pieceAt(linked, 0)) || PieceCatalog.stonePieces.contains(PieceCatalog.pieceAt(linked, 0)));
    }

    @Test
    public void goldPiecesComeWithGoldPercentAndTurn() {
        // At 100 percent gold every piece that can be gold is made gold.
        PuzzleSpec gold = spec(board(), Collections.emptyList(), 0, 100, DOMINO, SQUARE, DOMINO);
        Piece golden = PieceCatalog.pieceAt(gold, 0);
        assertTrue(golden.rotatable);
        // Making a piece gold changes only its rotatable flag, not its cells.
        assertEquals(DOMINO.cells, golden.cells);
        // a square looks the same turned, so it is never gold
        assertFalse(PieceCatalog.pieceAt(gold, 1).rotatable);
        // mirrorRows of the domino at (0, 0), (0, 1) must give cells (0, 0), (1, 0) and keep it
        // rotatable.
        assertEquals(piece(Cell.WOOD, 0, 0, 1, 0).cells, PieceCatalog.mirrorRows(golden).cells);
        assertTrue(PieceCatalog.mirrorRows(golden).rotatable);
        Piece corner = piece(Cell.WOOD, 0, 0, 1, 0, 1, 1);
        // Whole pieces are compared here, so the non-gold corner's mirror must also match in cell
        // order and rotatable flag.
        assertEquals(piece(Cell.WOOD, 0, 1, 0, 0, 1, 0), PieceCatalog.mirrorRows(corner));
    }
}
