/*
 * Builds fixed piece catalogs once in the static initializer, each piece made from a list of (row,
 * column) offsets, and picks the piece for each slot of a daily puzzle. pieceAt uses the piece the
 * PuzzleSpec lists for a slot if there is one, and otherwise draws from the stone list or the deck
 * with generators seeded from the spec seed and slot index, so the same spec and index draw the
 * same way. It may then return a copy of a multi-cell, all-wood piece, and it calls mirrorRows to
 * skip shapes that look the same after turning.
 */
package unnamed;

import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PieceCell;
import com.valratro.dailyblocks.game.PieceCompanion;
import com.valratro.dailyblocks.game.PuzzleSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class PieceCatalog {

	/** Orthogonal base shapes. */
	public static final ArrayList standardPieces;

	/** Diagonal and five-cell shapes. */
	public static final ArrayList extraPieces;

	/**
	 * Not in any catalog list on its own; it enters draws only through pieceDeck, where it appears
	 * twice.
	 */
	public static final Piece bombPiece;

	/** 1-3 cell stones. */
	public static final ArrayList stonePieces;

	/** Single-cell roller for each direction. */
	public static final ArrayList rollerPieces;

	/**
	 * Standard pieces, then extra pieces, then the bomb twice, then the rollers, in that order.
	 * The duplicate bomb takes two slots, so a uniform index draw lands on it twice as often as on
	 * any single shape.
	 */
	public static final ArrayList pieceDeck;

	static {
		// Each inner list is one shape, written as (deltaRow, deltaCol) pairs, which is the same
		// order pieceAt reads back from PieceCell.
		Iterable standardShapes = ListFactory.listOf(new List[]{
				ListFactory.singletonList(new IntPair(0, 0)),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 0)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(0, 2)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 0), new IntPair(2, 0)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(0, 2), new IntPair(0, 3)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 0), new IntPair(2, 0), new IntPair(3, 0)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(1, 0)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(1, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 0), new IntPair(1, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 1), new IntPair(1, 0), new IntPair(1, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(1, 0), new IntPair(1, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(0, 2), new IntPair(1, 0), new IntPair(1, 1), new IntPair(1, 2)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(1, 0), new IntPair(1, 1), new IntPair(2, 0), new IntPair(2, 1)}),
		});
		// The list is pre-sized from the shape count so filling it does not regrow it.
		ArrayList standard = new ArrayList(ListFactory.sizeOrDefault(standardShapes, 10));
		for (List shape : (Iterable<List>) standardShapes) {
			standard.add(PieceCompanion.fromOffsets$default(Piece.Companion, shape));
		}
		standardPieces = standard;

		Iterable extraShapes = ListFactory.listOf(new List[]{
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 1), new IntPair(1, 0)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 1), new IntPair(2, 2)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 2), new IntPair(1, 1), new IntPair(2, 0)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 1), new IntPair(2, 2), new IntPair(3, 3)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 3), new IntPair(1, 2), new IntPair(2, 1), new IntPair(3, 0)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(1, 0), new IntPair(2, 0), new IntPair(2, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(1, 1), new IntPair(2, 0), new IntPair(2, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(0, 2), new IntPair(1, 0), new IntPair(1, 2)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 2), new IntPair(1, 0), new IntPair(1, 1), new IntPair(1, 2)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 1), new IntPair(1, 0), new IntPair(1, 1), new IntPair(1, 2), new IntPair(2, 1)}),
		});
		ArrayList extra = new ArrayList(ListFactory.sizeOrDefault(extraShapes, 10));
		for (List shape : (Iterable<List>) extraShapes) {
			extra.add(PieceCompanion.fromOffsets$default(Piece.Companion, shape));
		}
		extraPieces = extra;

		bombPiece = new Piece(ListFactory.singletonList(
				new PieceCell(0, 0, new Cell(CellKind.BOMB))));

		Iterable stoneShapes = ListFactory.listOf(new List[]{
				ListFactory.singletonList(new IntPair(0, 0)),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 0)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(0, 2)}),
				ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(1, 0)}),
		});
		ArrayList stones = new ArrayList(ListFactory.sizeOrDefault(stoneShapes, 10));
		for (List shape : (Iterable<List>) stoneShapes) {
			// Unlike the two lists above, the cell contents are passed in here rather than left to
			// fromOffsets$default.
			stones.add(PieceCompanion.fromOffsets(shape, new Cell(CellKind.STONE)));
		}
		stonePieces = stones;

		// One roller per Direction constant; its ordinal is stored in the cell as the direction.
		Direction[] directions = Direction.values();
		ArrayList rollers = new ArrayList(directions.length);
		for (Direction direction : directions) {
			rollers.add(new Piece(ListFactory.singletonList(
					new PieceCell(0, 0, new Cell(CellKind.ROLLER, direction.ordinal())))));
		}
		rollerPieces = rollers;

		// The bomb is added twice to the deck.
		pieceDeck = CollectionOps.plus(
				CollectionOps.plusElement(CollectionOps.plusElement(CollectionOps.plus(standardPieces, extraPieces),
								bombPiece),
						bombPiece), rollerPieces);
	}

	/** The piece at slot `index` of the daily sequence (deterministic pseudo-random draw). */
	public static final Piece pieceAt(PuzzleSpec puzzleSpec, int index) {
		long seed = puzzleSpec.seed;
		// getOrNull yields null for an index past the end of the listed sequence, so only those
		// slots fall through to the seeded draw.
		Piece original = (Piece) CollectionOps.getOrNull(index, puzzleSpec.sequence);
		if (original == null) {
			// Mixing the slot index into the seed gives each slot its own stream, and the same
			// seed and index repeat the same draw.
			Rng random = SeededRandomFactory.forSeed(7919L * seed + index);
			// ExtraHard puzzles never take the stone branch; on other difficulties, 10 of the 100
			// possible rolls (0–9) pick a stone shape instead of a deck entry.
			if (puzzleSpec.difficulty != Difficulty.ExtraHard && random.nextInt(0, 100) < 10) {
				ArrayList stones = stonePieces;
				original = (Piece) stones.get(random.nextInt(0, stones.size()));
			} else {
				ArrayList deck = pieceDeck;
				original = (Piece) deck.get(random.nextInt(0, deck.size()));
			}
		}
		List cells = original.cells;
		// Single-cell pieces are returned unchanged, because turning one cell never gives a
		// different shape.
		if (cells.size() > 1) {
			if (!cells.isEmpty()) {
				Iterator iterator = cells.iterator();
				while (iterator.hasNext()) {
					// The first non-WOOD cell ends the method with the piece unchanged, so only
					// pieces whose cells are all WOOD reach the turn test.
					if (((PieceCell) iterator.next()).cell.type != CellKind.WOOD) {
						return original;
					}
				}
			}
			// Only all-wood pieces whose turned shape differs from the original are candidates.
			Iterable turnedCells = mirrorRows(original).cells;
			ArrayList turnedOffsets = new ArrayList(ListFactory.sizeOrDefault(turnedCells, 10));
			for (PieceCell pieceCell : (Iterable<PieceCell>) turnedCells) {
				turnedOffsets.add(new IntPair(pieceCell.deltaRow, pieceCell.deltaCol));
			}
			// The offsets are compared as sets, so the order of cells does not matter, only which
			// positions are filled.
			Set turnedShape = CollectionOps.toSet(turnedOffsets);
			ArrayList offsets = new ArrayList(ListFactory.sizeOrDefault(cells, 10));
			for (PieceCell pieceCell : (List<PieceCell>) cells) {
				offsets.add(new IntPair(pieceCell.deltaRow, pieceCell.deltaCol));
			}
			// A horizontal domino turns into a vertical one, so the sets differ and it can be
			// picked; a 2×2 square maps onto itself and is never picked. The second generator uses
			// a different seed mix from the draw above, and a roll below goldPercent selects the
			// piece, so a goldPercent of 0 never selects one.
			if (!turnedShape.equals(CollectionOps.toSet(offsets))
					&& SeededRandomFactory.forSeed(seed * 104729L + index).nextInt(0, 100) < puzzleSpec.goldPercent) {
				// Returns a copy made by Piece.copy$default from the original piece.
				return Piece.copy$default(original, null, 1);
			}
		}
		return original;
	}

	/**
	 * Maps each cell (r, c) to (c, maxRow − r), which is a quarter turn. For example, the
	 * horizontal domino (0,0),(0,1) has maxRow 0 and becomes (0,0),(1,0). Subtracting from the
	 * largest row keeps every new column at zero or above. Cell contents are carried over
	 * unchanged.
	 */
	public static final Piece mirrorRows(Piece piece) {
		Iterable cells = piece.cells;
		Iterator iterator = cells.iterator();
		if (iterator.hasNext()) {
			// The largest deltaRow is found first, because every new column is measured from it.
			int maxDeltaRow = ((PieceCell) iterator.next()).deltaRow;
			while (iterator.hasNext()) {
				int deltaRow = ((PieceCell) iterator.next()).deltaRow;
				if (maxDeltaRow < deltaRow) {
					maxDeltaRow = deltaRow;
				}
			}
			ArrayList newCells = new ArrayList(ListFactory.sizeOrDefault(cells, 10));
			for (PieceCell pieceCell : (Iterable<PieceCell>)
					cells) {
				newCells.add(new PieceCell(pieceCell.deltaCol, maxDeltaRow -
						pieceCell.deltaRow, pieceCell.cell));
			}
			// Returns a copy of the piece with the turned cells in place of the old ones.
			return Piece.copy$default(piece, newCells, 2);
		}
		// A piece with no cells has no largest row, so that case is passed to
		// Assertions.noSuchElement instead of being turned.
		Assertions.noSuchElement();
		return null;
	}
}
