/*
 * Builds puzzle specs from a seed, so that the same seed, difficulty and flags always reproduce
 * the same puzzle. generateFromSeed rolls a difficulty and the solve and linked-cell flags, then
 * calls generate, which runs one of two builders. The linked-cell builder lays out two rows of
 * linked cells with stone and wood filler, and retries until isBlocked finds no full line. The
 * regular builder fills piece rows on a 9×9 grid and carves groups of cells out of them into
 * pieces. It pads the piece list to a multiple of three, derives goals with countGoals, and keeps
 * the result only when the solver's solution length lies in pieceCountRange. fillBand, isFreeCell
 * and randomCell all work on the caller's grid and share its random generator, so every extra or
 * reordered draw changes the puzzle produced for a seed.
 */
package unnamed;

import com.valratro.dailyblocks.game.Board;
import com.valratro.dailyblocks.game.BoardCompanion;
import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Goal;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PieceCell;
import com.valratro.dailyblocks.game.PieceCompanion;
import com.valratro.dailyblocks.game.PuzzleSpec;
import com.valratro.dailyblocks.game.PuzzleState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members: the shared piece pool and the generation steps, which pass their
 * state through parameters rather than fields.
 */
public abstract class PuzzleGenerator {
    /**
     * Pool that filler pieces are drawn from by index, so its order and size decide which piece a
     * given random draw selects.
     */
    public static final ArrayList standardPieces;

    static {
        // Each shape is a list of (row, col) offsets from the piece's top-left cell; this one
        // spans two columns of one row.
        List horizontalDomino = ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1)});
        List verticalDomino = ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 0)});
        List line = ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(0, 2)});
        List corner = ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(1, 0), new IntPair(1, 1)});
        List square = ListFactory.listOf(new IntPair[]{new IntPair(0, 0), new IntPair(0, 1), new IntPair(1, 0), new IntPair(1, 1)});
        // Six base shapes in a fixed order: two dominoes, a straight three, an L corner, a 2×2
        // square and a single cell.
        Iterable shapes = ListFactory.listOf(new List[]{horizontalDomino, verticalDomino, line, corner, square,
                ListFactory.singletonList(new IntPair(0, 0))});
        // Presizes the list from the shape count, falling back to 10 when sizeOrDefault cannot
        // read a size.
        ArrayList pieces = new ArrayList<>(ListFactory.sizeOrDefault(shapes, 10));
        for (List offsets : (Iterable<List>) shapes) {
            // Each offset list becomes a Piece through the companion's default-argument factory,
            // keeping the shape order above.
            pieces.add(PieceCompanion.fromOffsets$default(Piece.Companion, offsets));
        }
        // Appends the catalog's extra pieces, then the single bomb piece, then the roller pieces,
        // so the base shapes keep indices 0 to 5.
        standardPieces = CollectionOps.plus(CollectionOps.plusElement(CollectionOps.plus(pieces, PieceCatalog.extraPieces), PieceCatalog.bombPiece), PieceCatalog.rollerPieces);
    }

    /**
     * Adds one cell's contribution to the goal tally: gem and ice-gem cells count under their
     * colour value, and tough cells count under key 0. Any other cell type adds nothing.
     */
    public static final void countGoals(LinkedHashMap map, Cell cell) {
        Integer one = 1;
        // The branches are independent, so a cell type matched by neither leaves the map
        // untouched.
        CellKind cellKind = cell.type;
        if (cellKind == CellKind.GEM || cellKind == CellKind.ICE_GEM) {
            // merge inserts 1 for a new key and otherwise combines the stored count with 1 through
            // CountMerger.
            map.merge(cell.kind, one, new CountMerger((byte) 0));
        }
        if (cell.type == CellKind.TOUGH) {
            // Gem colours in the regular builder come from 1..5, so key 0 never collides with a
            // gem colour.
            Integer toughKey = 0;
            map.merge(toughKey, one, new CountMerger((byte) 1));
        }
    }

    /**
     * Picks a random cell from one roll in 0..99, split into fixed bands.
     */
    public static final Cell randomCell(Rng rng, List gemValues, GenParams params) {
        // For example, r = 30 with gemValues [2, 5, 3] gives index 30 % 3 = 0, a gem of colour 2.
        // Rolls 74..79 and 85..99 fall through to wood.
        int r = rng.nextIntBetween(0, 100);
        if (0 <= r && r < 52) { // coloured gem
            return new Cell(CellKind.GEM, ((Number) gemValues.get(r % gemValues.size())).intValue());
        }
        if (52 <= r && r < 74) { // stone
            return new Cell(CellKind.STONE);
        }
        if (80 <= r && r < 85) { // bomb only when the parameters allow it, else a gem
            if (params.allowBombs) {
                return new Cell(CellKind.BOMB);
            }
            return new Cell(CellKind.GEM, ((Number) gemValues.get(r % gemValues.size())).intValue());
        }
        return Cell.WOOD; // filler
    }

    /**
     * Tells whether cell (r, c) can still join a new piece group. The cell must exist on the grid,
     * lie off the reserved column, and not already be claimed by a group or by a band.
     */
    public static final boolean isFreeCell(Cell[][] cells, int reservedCol, HashSet used, HashSet blocked, int r, int c) {
        // A negative reservedCol never equals c, so when there is no reserved column only the
        // three other tests decide.
        if (cells[r][c] != null && c != reservedCol) {
            if (!used.contains(new IntPair(r, c))) {
                if (!blocked.contains(new IntPair(r, c))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Consumes the next piece row from rows and overwrites a five-column band of it with
     * cellSupplier's cells. It records those band cells in filled so later groups avoid them. It
     * then hands the four columns left outside the band to the caller as both a bandColumns entry
     * and groupCount group copies. Returns false when neither band start avoids excludeCol; the
     * row is still consumed.
     */
    public static final boolean fillBand(Iterator rows, Rng rng, Cell[][] cells, HashSet filled, LinkedHashMap bandColumns, int excludeCol, ArrayList groups, CellSupplier cellSupplier, int groupCount) {
        // next throws if the iterator is exhausted, so callers may only call this as many times as
        // there are piece rows.
        int r = ((Number) rows.next()).intValue();
        // Only two band positions exist: columns 0..4 or 4..8.
        Iterable starts = ListFactory.listOf(new Integer[]{0, 4});
        ArrayList candidates = new ArrayList<>();
        for (Object start : starts) {
            // A band is skipped when it would cover excludeCol. With excludeCol 4 both starts are
            // skipped and the method fails; with excludeCol -1 both remain.
            int startCol = ((Number) start).intValue();
            // a band may not cover the excluded column
            if (startCol <= excludeCol && excludeCol < startCol + 5) {
                continue;
            }
            candidates.add(start);
        }
        // Draws from the generator even when only one candidate remains, which keeps the random
        // sequence aligned.
        Integer bandStart = (Integer) CollectionOps.randomOrNull(candidates, rng);
        if (bandStart != null) {
            int startCol = bandStart;
            // until is half-open, so first = start and last = start + 4.
            Progression band = MathUtils.until(startCol, startCol + 5);
            int first = band.first;
            int last = band.last;
            if (first <= last) {
                int col = first;
                while (true) {
                    ((Object[]) cells[r])[col] = cellSupplier.get();
                    filled.add(new IntPair(r, col));
                    if (col == last) {
                        break;
                    }
                    col++;
                }
            }
            // The outside columns are the four columns not in the band; for a band at 4..8 they
            // are [0, 1, 2, 3].
            ArrayList outside = new ArrayList<>();
            for (Object col : MathUtils.until(0, 9)) {
                int c2 = ((Number) col).intValue();
                if (c2 <= last && band.first <= c2) {
                    continue;
                }
                outside.add(col);
            }
            for (int i = 0; i < outside.size(); i++) {
                int col = ((Number) outside.get(i)).intValue();
                Cell[] rowArray = cells[r];
                Cell cellAt = rowArray[col];
                // Outside stones become wood, so the cells left beside the band can become piece
                // cells.
                if ((cellAt != null ? cellAt.type : null) == CellKind.STONE) {
                    rowArray[col] = Cell.WOOD;
                }
            }
            // Keyed by row in insertion order, so the caller later visits bands in the order they
            // were filled.
            bandColumns.put(r, outside);
            // Each copy lists the same four outside cells of this row; the caller carves every
            // copy into its own piece.
            for (int n = 0; n < groupCount; n++) {
                ArrayList group = new ArrayList<>(ListFactory.sizeOrDefault(outside, 10));
                for (int i = 0; i < outside.size(); i++) {
                    int col = ((Number) outside.get(i)).intValue();
                    group.add(new IntPair(r, col));
                }
                groups.add(group);
            }
            return true;
        }
        return false;
    }

    /**
     * Builds one puzzle for the seed and difficulty. When isMate is set it uses the linked-cell
     * builder; otherwise it runs up to 800 seeded attempts of the regular builder. solve also
     * replays the found solution to set a score target. goldPercent is copied into every returned
     * spec.
     */
    public static final PuzzleSpec generate(long seed, Difficulty difficulty, boolean solve, int goldPercent, boolean isMate) {
        int goalFactor = 3;
        if (isMate) {
            // linked-cell puzzles: retried until a layout without a full line comes up
            int attempt = 0;
            while (true) {
                // Each attempt gets a distinct seed: for seed 5 the attempts use 5000015, 5000016
                // and so on.
                long altSeed = seed * 1000003L + attempt;
                // The +17 keeps linked-cell seeds apart from the regular builder's. For seed 5 at
                // ordinal 1 and attempt 0 this gives 7000001 + 5000015 + 17 = 12000033, while the
                // regular builder uses 12000016.
                Rng gen = SeededRandomFactory.forSeed(difficulty.ordinal() * 7000001L + altSeed + 17L);
                // Drawn first so that the layout can be mirrored across the diagonal when copied
                // to the board.
                boolean transpose = gen.nextBoolean();
                // The grid is built untransposed; null marks an empty cell.
                Cell[][] cells = new Cell[9][];
                for (int row = 0; row < 9; row++) {
                    cells[row] = new Cell[9];
                }
                // two rows with five linked cells and a few filler cells
                List movableRows = CollectionOps.take(2, ListFactory.shuffled(MathUtils.until(0, 9), gen));
                // Two distinct rows each get five linked cells in distinct columns. The later
                // stone and wood cells go only into the other seven rows, so no linked cell is
                // overwritten.
                for (Number row : (List<Number>) movableRows) {
                    int rowIdx = row.intValue();
                    List linkedCols = CollectionOps.take(5, ListFactory.shuffled(MathUtils.until(0, 9), gen));
                    for (Number col : (List<Number>) linkedCols) {
                        cells[rowIdx][col.intValue()] = new Cell(CellKind.LINKED);
                    }
                    ArrayList otherCols = new ArrayList<>();
                    for (Object col : MathUtils.until(0, 9)) {
                        if (!linkedCols.contains(((Number) col).intValue())) {
                            otherCols.add(col);
                        }
                    }
                    List shuffledCols = ListFactory.shuffled(otherCols, gen);
                    // Wood is placed only in this row's non-linked columns, so it never replaces a
                    // linked cell.
                    for (Number col2 : (List<Number>) CollectionOps.take(gen.nextIntBetween(0, 2), shuffledCols)) {
                        cells[rowIdx][col2.intValue()] = Cell.WOOD;
                    }
                }
                // The seven remaining rows give 63 candidate positions, shuffled once so stones
                // and wood can be taken from disjoint slices.
                ArrayList loose = new ArrayList<>();
                for (Object row : MathUtils.until(0, 9)) {
                    if (!movableRows.contains(((Number) row).intValue())) {
                        loose.add(row);
                    }
                }
                ArrayList looseAll = new ArrayList<>();
                for (int i = 0; i < loose.size(); i++) {
                    int row = ((Number) loose.get(i)).intValue();
                    Progression cols = MathUtils.until(0, 9);
                    ArrayList rowCells = new ArrayList<>(ListFactory.sizeOrDefault(cols, 10));
                    for (Object col : cols) {
                        rowCells.add(new IntPair(row, ((Number) col).intValue()));
                    }
                    ListOps.addAll(rowCells, looseAll);
                }
                List looseCells = ListFactory.shuffled(looseAll, gen);
                int ordinal = difficulty.ordinal();
                int count;
                // Stones grow with ordinal: 0, 2, 4 or 6. An ordinal outside 0..3 hits
                // noBranchMatched.
                if (ordinal == 0) {
                    count = 0;
                } else if (ordinal == 1) {
                    count = 2;
                } else if (ordinal == 2) {
                    count = 4;
                } else if (ordinal == 3) {
                    count = 6;
                } else {
                    Assertions.noBranchMatched();
                    return null;
                }
                // The first count positions of the shuffled list become stone.
                for (IntPair intPair : (List<IntPair>) CollectionOps.take(count, looseCells)) {
                    int r = ((Number) intPair.first).intValue();
                    int c = ((Number) intPair.second).intValue();
                    cells[r][c] = new Cell(CellKind.STONE);
                }
                int skipped;
                // Must equal count above, so the wood slice starts right after the stones and
                // never overwrites one.
                if (ordinal == 0) {
                    skipped = 0;
                } else if (ordinal == 1) {
                    skipped = 2;
                } else if (ordinal == 2) {
                    skipped = 4;
                } else if (ordinal == 3) {
                    skipped = 6;
                } else {
                    Assertions.noBranchMatched();
                    return null;
                }
                List remaining = CollectionOps.drop(skipped, looseCells);
                // Adds at least three wood cells, plus a random extra drawn from nextIntBetween(0,
                // 4).
                for (IntPair position : (List<IntPair>) CollectionOps.take(gen.nextIntBetween(0, 4) + 3, remaining)) {
                    int r = ((Number) position.first).intValue();
                    int c = ((Number) position.second).intValue();
                    cells[r][c] = Cell.WOOD;
                }
                // Copies the grid into the board's row-major list at index row*9+col, swapping row
                // and column when transpose is set. Each write builds a new Board from a copied
                // list.
                Board board = BoardCompanion.emptyBoard();
                for (int rr = 0; rr < 9; rr++) {
                    for (int c = 0; c < 9; c++) {
                        Cell cell = cells[rr][c];
                        if (cell != null) {
                            IntPair position = transpose ? new IntPair(c, rr) : new IntPair(rr, c);
                            int r = ((Number) position.first).intValue();
                            int col = ((Number) position.second).intValue();
                            ArrayList newCells = CollectionOps.toMutableList(board.cells);
                            newCells.set(r * 9 + col, cell);
                            board = new Board(newCells);
                        }
                    }
                }
                // A layout with a full row or column is discarded and the loop moves on to the
                // next attempt, with no upper bound.
                if (!isBlocked(board)) {
                    List boardCells = board.cells;
                    int linked;
                    if (boardCells.isEmpty()) {
                        linked = 0;
                    } else {
                        Iterator it = boardCells.iterator();
                        linked = 0;
                        while (it.hasNext()) {
                            // Counts linked cells with an overflow guard on the counter. With two
                            // rows of five this count is 10.
                            if (((Cell) it.next()).type == CellKind.LINKED && ++linked < 0) {
                                ListFactory.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Goal factor by ordinal: 2 for 0, the initial 3 for 1 and 2, and 4 for 3.
                    int goalOrdinal = difficulty.ordinal();
                    if (goalOrdinal != 0) {
                        if (goalOrdinal != 1 && goalOrdinal != 2) {
                            if (goalOrdinal != 3) {
                                Assertions.noBranchMatched();
                                return null;
                            }
                            goalFactor = 4;
                        }
                    } else {
                        goalFactor = 2;
                    }
                    // A single goal with kind -1 whose target is linked × factor, for example 10 ×
                    // 4 = 40 at ordinal 3.
                    List goals = ListFactory.singletonList(new Goal(-1, linked * goalFactor));
                    List noPieces = EmptyItemList.INSTANCE;
                    // This builder supplies no pieces; the spec is copied with goldPercent set.
                    return PuzzleSpec.copy$default(new PuzzleSpec(seed, board, noPieces, goals, difficulty), null, null, 0, goldPercent, 63);
                }
                attempt++;
            }
        }
        // regular puzzles: up to 800 attempts
        for (int attempt = 0; attempt < 800; attempt++) {
            // Same seed scheme as the linked-cell builder, without the +17.
            Rng gen2 = SeededRandomFactory.forSeed(difficulty.ordinal() * 7000001L + (seed * 1000003L + attempt));
            int ordinal = difficulty.ordinal();
            GenParams params;
            // Fixed generation parameters per ordinal. The constructor is positional, so each
            // value must stay in its argument slot.
            if (ordinal == 0) {
                params = new GenParams(new Progression(2, 2, 1), 0, false, new Progression(0, 0, 1), false, new Progression(2, 3, 1));
            } else if (ordinal == 1) {
                params = new GenParams(new Progression(2, 3, 1), 50, true, new Progression(0, 1, 1), false, new Progression(2, 3, 1));
            } else if (ordinal == 2) {
                params = new GenParams(new Progression(3, 3, 1), 100, true, new Progression(0, 2, 1), false, new Progression(2, 3, 1));
            } else if (ordinal == 3) {
                params = new GenParams(new Progression(3, 4, 1), 100, true, new Progression(0, 2, 1), true, new Progression(2, 3, 1));
            } else {
                Assertions.noBranchMatched();
                return null;
            }
            // Drawn before the grid is built; board cells and carved piece offsets are both
            // transposed with it so they stay consistent.
            boolean transpose2 = gen2.nextBoolean();
            List colours = ListFactory.shuffled(new Progression(1, 5, 1), gen2);
            // Keeps the first two or three of the shuffled colours 1..5, so gem colours never
            // include 0.
            List gemValues2 = CollectionOps.take(gen2.nextIntBelow(2) + 2, colours);
            Progression rowRange = params.rowCount;
            // Distinct piece rows sorted ascending; the bend step relies on this order to pair
            // each row with the row below it.
            List pieceRows = CollectionOps.sorted(CollectionOps.take(gen2.nextIntBetween(rowRange.first, rowRange.last + 1), ListFactory.shuffled(MathUtils.until(0, 9), gen2)));
            int reservedCol;
            // The reserved column is chosen with probability reservedColumnChance percent,
            // otherwise -1.
            if (gen2.nextIntBelow(100) < params.reservedColumnChance) {
                reservedCol = gen2.nextIntBelow(9);
            } else {
                reservedCol = -1;
            }
            Cell[][] cells2 = new Cell[9][];
            for (int row = 0; row < 9; row++) {
                cells2[row] = new Cell[9];
            }
            // Piece rows are filled completely, so every cell in them starts non-null.
            for (Number row : (List<Number>) pieceRows) {
                int pieceRow = row.intValue();
                for (int col = 0; col < 9; col++) {
                    cells2[pieceRow][col] = randomCell(gen2, gemValues2, params);
                }
            }
            // Also fills the reserved column in every other row, leaving a full column of cells.
            if (reservedCol >= 0) {
                for (int row = 0; row < 9; row++) {
                    Cell[] rowCells = cells2[row];
                    if (rowCells[reservedCol] == null) {
                        rowCells[reservedCol] = randomCell(gen2, gemValues2, params);
                    }
                }
            }
            // blocked collects band cells, which no group may claim.
            HashSet blocked = new HashSet<>();
            LinkedHashMap wallByRow = new LinkedHashMap<>();
            ArrayList wallCols = new ArrayList<>();
            // The shuffled piece rows are consumed by the fillBand calls, each band taking a
            // different row.
            Iterator bandRows = ListFactory.shuffled(pieceRows, gen2).iterator();
            PuzzleSpec p = null;
            // Leaving this block early with break build abandons the attempt, leaves p null and
            // moves on to the next seed.
            build: {
                // The reserved band must avoid the reserved column; reservedCol 4 makes fillBand
                // fail and ends the attempt.
                if (reservedCol >= 0 && !fillBand(bandRows, gen2, cells2, blocked, wallByRow, reservedCol, wallCols, new WallPicker(gemValues2, gen2, (byte) 9), 1)) {
                    break build;
                }
                boolean sliders = params.sliders;
                // Slider rows get a stone band and two copies of its outside cells as groups.
                if (sliders && !fillBand(bandRows, gen2, cells2, blocked, wallByRow, reservedCol, wallCols, new StoneSupplier((byte) 15), 2)) {
                    break build;
                }
                // most bombs get a gem placed next to them
                for (int row = 0; row < 9; row++) {
                    for (int col = 0; col < 9; col++) {
                        Cell cellAt = cells2[row][col];
                        // Each bomb has a 7-in-10 chance to try placing a gem.
                        if ((cellAt != null ? cellAt.type : null) == CellKind.BOMB && gen2.nextIntBelow(10) < 7) {
                            // Only vertical and diagonal neighbours are listed; left and right are
                            // not candidates.
                            Iterable candidates = ListFactory.listOf(new IntPair[]{new IntPair(row - 1, col), new IntPair(row + 1, col), new IntPair(row - 1, col - 1), new IntPair(row + 1, col + 1), new IntPair(row - 1, col + 1), new IntPair(row + 1, col - 1)});
                            ArrayList freeNeighbours = new ArrayList<>();
                            for (Object candidate : candidates) {
                                IntPair neighbour = (IntPair) candidate;
                                int neighbourRow = ((Number) neighbour.first).intValue();
                                int neighbourCol = ((Number) neighbour.second).intValue();
                                // A neighbour must be inside the grid, empty and off the reserved
                                // column, so gems land only outside full rows.
                                if (neighbourRow >= 0 && neighbourRow < 9 && neighbourCol >= 0 && neighbourCol < 9
                                        && cells2[neighbourRow][neighbourCol] == null && neighbourCol != reservedCol) {
                                    freeNeighbours.add(candidate);
                                }
                            }
                            // No gem is placed when no neighbour qualifies.
                            IntPair chosen = (IntPair) CollectionOps.randomOrNull(freeNeighbours, gen2);
                            if (chosen != null) {
                                int gemRow = ((Number) chosen.first).intValue();
                                int gemCol = ((Number) chosen.second).intValue();
                                cells2[gemRow][gemCol] = new Cell(CellKind.GEM, ((Number) gemValues2.get(gen2.nextIntBelow(gemValues2.size()))).intValue());
                            }
                        }
                    }
                }
                // path collects every cell claimed by a group; those cells are later removed from
                // the board.
                ArrayList corridors = new ArrayList<>();
                HashSet path = new HashSet<>();
                // Only rows that have a successor in the sorted list can start a bend.
                int bendRows = pieceRows.size() - 1;
                if (bendRows < 0) {
                    bendRows = 0;
                }
                // three-cell bends joining neighbouring piece rows
                for (Number row : (List<Number>) CollectionOps.take(bendRows, pieceRows)) {
                    int pieceRow = row.intValue();
                    int next = pieceRow + 1;
                    // A bend needs the row below to be a piece row too, plus a fair coin.
                    if (pieceRows.contains(next) && gen2.nextIntBelow(2) == 0) {
                        // Columns 0..7 leave room for bendCol + 1. For example, rows 3 and 4 with
                        // bendCol 2 and the first shape give cells (3,2), (3,3), (4,2).
                        int bendCol = gen2.nextIntBelow(8);
                        List bend;
                        if (gen2.nextBoolean()) {
                            bend = ListFactory.listOf(new IntPair[]{new IntPair(pieceRow, bendCol), new IntPair(pieceRow, bendCol + 1), new IntPair(next, bendCol)});
                        } else {
                            bend = ListFactory.listOf(new IntPair[]{new IntPair(pieceRow, bendCol), new IntPair(pieceRow, bendCol + 1), new IntPair(next, bendCol + 1)});
                        }
                        boolean freeBend = true;
                        for (Object o : bend) {
                            IntPair position = (IntPair) o;
                            // The whole bend is dropped if any cell is reserved, banded, empty or
                            // already claimed.
                            if (!isFreeCell(cells2, reservedCol, path, blocked, ((Number) position.first).intValue(), ((Number) position.second).intValue())) {
                                freeBend = false;
                                break;
                            }
                        }
                        if (!freeBend) {
                            continue;
                        }
                        corridors.add(bend);
                        ListOps.addAll(bend, path);
                    }
                }
                // horizontal runs inside each piece row
                for (Number row : (List<Number>) pieceRows) {
                    int pieceRow = row.intValue();
                    Progression runRange = params.runsPerRow;
                    int lo = runRange.first;
                    // Run count is uniform over the inclusive runsPerRow range: nextIntBelow(last
                    // - lo + 1) + lo.
                    int runs = gen2.nextIntBelow(runRange.last - lo + 1) + lo;
                    sweeps:
                    for (int run = 0; run < runs; run++) {
                        // Span is 2..4. The start sc lies in 0..(9 - span), so the run ends at
                        // column 8 or earlier; a span of 4 allows starts 0..5.
                        int span = gen2.nextIntBelow(3) + 2;
                        int sc = gen2.nextIntBelow(10 - span);
                        Progression sweepCols = MathUtils.until(sc, sc + span);
                        ArrayList sweep = new ArrayList<>(ListFactory.sizeOrDefault(sweepCols, 10));
                        for (Object col : sweepCols) {
                            sweep.add(new IntPair(pieceRow, ((Number) col).intValue()));
                        }
                        for (int i = 0; i < sweep.size(); i++) {
                            IntPair position = (IntPair) sweep.get(i);
                            // A run touching any unusable cell is skipped whole, and the loop
                            // tries the next run.
                            if (!isFreeCell(cells2, reservedCol, path, blocked, ((Number) position.first).intValue(), ((Number) position.second).intValue())) {
                                continue sweeps;
                            }
                        }
                        corridors.add(sweep);
                        ListOps.addAll(sweep, path);
                    }
                }
                // a vertical piece along the reserved column
                if (reservedCol >= 0) {
                    // The chosen free row is only tested for existence; it is not used to place
                    // the column piece.
                    ArrayList freeRows = new ArrayList<>();
                    for (Object row : MathUtils.until(0, 9)) {
                        if (!pieceRows.contains(((Number) row).intValue())) {
                            freeRows.add(row);
                        }
                    }
                    if ((Integer) CollectionOps.randomOrNull(freeRows, gen2) != null) {
                        // The column piece has length 1..3. For length 3, startRow lies in 0..6
                        // and the piece covers startRow..startRow+2.
                        int length = gen2.nextIntBelow(3) + 1;
                        int startRow = gen2.nextIntBelow(10 - length);
                        Progression columnRows = MathUtils.until(startRow, length + startRow);
                        ArrayList column = new ArrayList<>(ListFactory.sizeOrDefault(columnRows, 10));
                        for (Object row : columnRows) {
                            column.add(new IntPair(((Number) row).intValue(), reservedCol));
                        }
                        boolean usable = true;
                        for (int i = 0; i < column.size(); i++) {
                            IntPair position = (IntPair) column.get(i);
                            int row = ((Number) position.first).intValue();
                            int col = ((Number) position.second).intValue();
                            // Every cell must be non-null and outside piece rows, so only cells
                            // filled by the reserved-column pass qualify.
                            if (cells2[row][col] == null || pieceRows.contains(row)) {
                                usable = false;
                                break;
                            }
                            if (path.contains(new IntPair(row, col))) {
                                usable = false;
                                break;
                            }
                        }
                        if (usable) {
                            corridors.add(column);
                            ListOps.addAll(column, path);
                        }
                    }
                }
                // pieces taken from the columns left open beside each band
                for (Map.Entry entry : (Set<Map.Entry>) wallByRow.entrySet()) {
                    // One extra group per band, taken from the band's leftover columns unless a
                    // run already claimed one of them.
                    int bandRow = ((Number) entry.getKey()).intValue();
                    List run = (List) entry.getValue();
                    boolean touched = false;
                    for (Object col : run) {
                        if (path.contains(new IntPair(bandRow, ((Number) col).intValue()))) {
                            touched = true;
                            break;
                        }
                    }
                    if (touched) {
                        continue;
                    }
                    // The outside list always has four columns, so this takes the first 2, 3 or 4
                    // of them.
                    Iterable picked = CollectionOps.take(gen2.nextIntBelow(run.size() - 1) + 2, run);
                    ArrayList group = new ArrayList<>(ListFactory.sizeOrDefault(picked, 10));
                    for (Number col : (Iterable<Number>) picked) {
                        group.add(new IntPair(bandRow, col.intValue()));
                    }
                    corridors.add(group);
                    ListOps.addAll(group, path);
                }
                // Fewer than three carved groups ends the attempt.
                if (corridors.size() < 3) {
                    break build;
                }
                if (sliders) {
                    // Collects (row, col, target row) triples. The cell at (row, col) is removed,
                    // and a slider is placed in an empty cell 1..4 rows above it in the same
                    // column.
                    ArrayList slideSpots = new ArrayList<>();
                    for (Number row : (List<Number>) pieceRows) {
                        int tr = row.intValue();
                        for (int tc = 0; tc < 9; tc++) {
                            if (tc != reservedCol && cells2[tr][tc] != null) {
                                if (!path.contains(new IntPair(tr, tc))) {
                                    if (!blocked.contains(new IntPair(tr, tc))) {
                                        // Below a candidate there must be neither a claimed cell
                                        // nor an empty cell in a piece row; the bottom row skips
                                        // this check.
                                        if (tr != 8) {
                                            int below = tr + 1;
                                            if (path.contains(new IntPair(below, tc))
                                                    || cells2[below][tc] == null && pieceRows.contains(below)) {
                                                continue;
                                            }
                                        }
                                        // The upward scan stops at the grid edge, at a piece row
                                        // or at any occupied cell, so every target lies in a clear
                                        // vertical run.
                                        for (int ti = 1; ti < 5; ti++) {
                                            int tr2 = tr - ti;
                                            if (tr2 < 0 || pieceRows.contains(tr2) || cells2[tr2][tc] != null) {
                                                break;
                                            }
                                            slideSpots.add(new IntTriple(tr, tc, tr2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Without any spot the slider attempt is abandoned.
                    IntTriple spot = (IntTriple) CollectionOps.randomOrNull(slideSpots, gen2);
                    if (spot == null) {
                        break build;
                    }
                    int spotRow = ((Number) spot.first).intValue();
                    int spotCol = ((Number) spot.second).intValue();
                    int sliderRow = ((Number) spot.third).intValue();
                    // Adding the spot to path removes it from the board, although no group
                    // contains it, so it becomes no piece cell.
                    path.add(new IntPair(spotRow, spotCol));
                    // The cell below gets a stone if empty.
                    if (spotRow < 8) {
                        Cell[] rowCells = cells2[spotRow + 1];
                        if (rowCells[spotCol] == null) {
                            rowCells[spotCol] = new Cell(CellKind.STONE);
                        }
                    }
                    cells2[sliderRow][spotCol] = new Cell(CellKind.SLIDER);
                }
                // Band groups follow the corridors, so carved keeps corridors first.
                ArrayList allGroups = CollectionOps.plus(corridors, wallCols);
                ArrayList carved = new ArrayList<>(ListFactory.sizeOrDefault(allGroups, 10));
                for (int index = 0; index < allGroups.size(); index++) {
                    Iterable absCells = (List) allGroups.get(index);
                    Iterator rowIt = absCells.iterator();
                    // Every group has at least one cell, so the empty-iterator branch is never
                    // reached here.
                    if (!rowIt.hasNext()) {
                        Assertions.noSuchElement();
                        return null;
                    }
                    int minR = ((Number) ((IntPair) rowIt.next()).first).intValue();
                    while (rowIt.hasNext()) {
                        int lt = ((Number) ((IntPair) rowIt.next()).first).intValue();
                        if (minR > lt) {
                            minR = lt;
                        }
                    }
                    Iterator colIt = absCells.iterator();
                    if (!colIt.hasNext()) {
                        Assertions.noSuchElement();
                        return null;
                    }
                    int minC = ((Number) ((IntPair) colIt.next()).second).intValue();
                    while (colIt.hasNext()) {
                        int lc = ((Number) ((IntPair) colIt.next()).second).intValue();
                        if (minC > lc) {
                            minC = lc;
                        }
                    }
                    // Offsets are measured from the group's minimum row and column. For example,
                    // the bend (3,2), (3,3), (4,2) becomes (0,0), (0,1), (1,0), or (0,0), (1,0),
                    // (0,1) when transposed.
                    ArrayList pieceCells = new ArrayList<>(ListFactory.sizeOrDefault(absCells, 10));
                    for (IntPair absCell : (Iterable<IntPair>) absCells) {
                        int ar = ((Number) absCell.first).intValue();
                        int ac = ((Number) absCell.second).intValue();
                        Cell base;
                        // Each piece cell has a 1-in-4 chance of a gem in one of this puzzle's
                        // colours, and is wood otherwise.
                        if (gen2.nextIntBelow(100) < 25) {
                            base = new Cell(CellKind.GEM, ((Number) gemValues2.get(gen2.nextIntBelow(gemValues2.size()))).intValue());
                        } else {
                            base = Cell.WOOD;
                        }
                        int dr = ar - minR;
                        int dc = ac - minC;
                        IntPair offset = transpose2 ? new IntPair(dc, dr) : new IntPair(dr, dc);
                        int deltaRow = ((Number) offset.first).intValue();
                        int deltaCol = ((Number) offset.second).intValue();
                        pieceCells.add(new PieceCell(deltaRow, deltaCol, base));
                    }
                    carved.add(new Piece(pieceCells));
                }
                // cells that went into pieces are removed from the board
                Iterator pathIt = path.iterator();
                // Clearing claimed cells only after carving keeps each piece's shape taken from
                // the grid as it was.
                while (pathIt.hasNext()) {
                    IntPair taken = (IntPair) pathIt.next();
                    int row = ((Number) taken.first).intValue();
                    int col = ((Number) taken.second).intValue();
                    cells2[row][col] = null;
                }
                // Aims for at least the range's lower bound rounded up to a multiple of three. At
                // ordinal 2 with 5 carved pieces this is max(1..3, 9 - 5) = 4.
                int pieceTarget = Math.max(gen2.nextIntBelow(3) + 1, (pieceCountRange(difficulty).first + 2) / 3 * 3 - carved.size());
                // Rounds the total up to a multiple of three. With 5 carved and a target of 4 the
                // pad is 4, giving 9 pieces; with 4 carved and a target of 5 the pad is 5, also
                // giving 9.
                int pad = (3 - (carved.size() + pieceTarget) % 3) % 3 + pieceTarget;
                ArrayList fillers = new ArrayList<>(pad);
                for (int i = 0; i < pad; i++) {
                    Piece piece;
                    // Outside ExtraHard, a filler has a 1-in-10 chance to come from the stone
                    // pieces.
                    if (difficulty != Difficulty.ExtraHard && gen2.nextIntBelow(100) < 10) {
                        ArrayList bonusPieces = PieceCatalog.stonePieces;
                        piece = (Piece) bonusPieces.get(gen2.nextIntBelow(bonusPieces.size()));
                    } else {
                        ArrayList pool = standardPieces;
                        piece = (Piece) pool.get(gen2.nextIntBelow(pool.size()));
                    }
                    fillers.add(piece);
                }
                List shuffled = ListFactory.shuffled(CollectionOps.plus(carved, fillers), gen2);
                // The cap is the range's upper bound rounded down to a multiple of three: 9, 12,
                // 15 or 18 for ordinals 0 to 3.
                if (shuffled.size() > pieceCountRange(difficulty).last / 3 * 3) {
                    break build;
                }
                // Rows without pieces are shuffled so the side cells land in random rows.
                ArrayList liveRows = new ArrayList<>();
                for (Object row : MathUtils.until(0, 9)) {
                    if (!pieceRows.contains(((Number) row).intValue())) {
                        liveRows.add(row);
                    }
                }
                List shuffled2 = ListFactory.shuffled(liveRows, gen2);
                Progression sideRange = params.sideRowCount;
                // Up to two non-piece rows (none on Easy) each get one extra cell off the reserved column,
                // with a 13-in-20 chance of stone.
                for (Number row : (List<Number>) CollectionOps.take(gen2.nextIntBetween(sideRange.first, sideRange.last + 1), shuffled2)) {
                    int sideRow = row.intValue();
                    ArrayList liveCols = new ArrayList<>();
                    for (Object col : MathUtils.until(0, 9)) {
                        if (((Number) col).intValue() != reservedCol) {
                            liveCols.add(col);
                        }
                    }
                    // One random column per side row, never the reserved column; an occupied cell
                    // is left as it is.
                    for (Number col : (List<Number>) CollectionOps.take(1, ListFactory.shuffled(liveCols, gen2))) {
                        int sideCol = col.intValue();
                        Cell[] rowCells = cells2[sideRow];
                        if (rowCells[sideCol] == null) {
                            rowCells[sideCol] = gen2.nextIntBelow(20) < 13 ? new Cell(CellKind.STONE) : Cell.WOOD;
                        }
                    }
                }
                // Same transposed row-major copy as the linked-cell builder, here using
                // transpose2.
                Board board2 = BoardCompanion.emptyBoard();
                for (int row = 0; row < 9; row++) {
                    for (int col = 0; col < 9; col++) {
                        Cell cell = cells2[row][col];
                        if (cell != null) {
                            IntPair cellPosition = transpose2 ? new IntPair(col, row) : new IntPair(row, col);
                            int boardRow = ((Number) cellPosition.first).intValue();
                            int boardCol = ((Number) cellPosition.second).intValue();
                            ArrayList newCells = CollectionOps.toMutableList(board2.cells);
                            newCells.set(boardRow * 9 + boardCol, cell);
                            board2 = new Board(newCells);
                        }
                    }
                }
                // A board with a full row or column ends the attempt.
                if (isBlocked(board2)) {
                    break build;
                }
                // Tallies goal cells over the board and over every piece in the final sequence.
                LinkedHashMap coverage = new LinkedHashMap<>();
                Iterator boardIt = board2.cells.iterator();
                while (boardIt.hasNext()) {
                    countGoals(coverage, (Cell) boardIt.next());
                }
                for (int i = 0; i < shuffled.size(); i++) {
                    Iterator pieceIt = ((Piece) shuffled.get(i)).cells.iterator();
                    while (pieceIt.hasNext()) {
                        countGoals(coverage, ((PieceCell) pieceIt.next()).cell);
                    }
                }
                // Goals are listed in ascending key order, so tough cells under key 0 come before
                // gem colours.
                Iterable slots = CollectionOps.sorted((Iterable) coverage.keySet());
                ArrayList goals2 = new ArrayList<>(ListFactory.sizeOrDefault(slots, 10));
                for (Number slot : (Iterable<Number>) slots) {
                    int kind = slot.intValue();
                    goals2.add(new Goal(kind, ((Number) MapOps.getValue(kind, coverage)).intValue()));
                }
                // With no goal cells p stays null and the attempt fails.
                if (!goals2.isEmpty()) {
                    p = new PuzzleSpec(seed, board2, shuffled, goals2, difficulty);
                }
            }
            if (p != null) {
                // keep the puzzle only if the solver finds a solution whose length fits the difficulty's range
                int budget = difficulty != Difficulty.Hard && difficulty != Difficulty.ExtraHard ? 440 : 1100;
                int lengthTarget = pieceCountRange(difficulty).last;
                HashMap transpositions = new HashMap<>();
                SolverConfig config = new SolverConfig();
                SolverStats stats = new SolverStats();
                ArrayList solutionBox = new ArrayList<>();
                Object solved;
                // The solver fills solutionBox on success. stats.exhausted separates an exhausted
                // search from an aborted one, but both lead to the next attempt.
                if (Solver.solve(lengthTarget, transpositions, config, budget, stats, StateOps.initialState(p), solutionBox)) {
                    solved = new Solved(CollectionOps.toList(solutionBox));
                } else if (stats.exhausted) {
                    solved = Unsolvable.INSTANCE;
                } else {
                    solved = Failed.INSTANCE;
                }
                if (solved instanceof Solved) {
                    Progression depthBand = pieceCountRange(difficulty);
                    int bandMin = depthBand.first;
                    int bandMax = depthBand.last;
                    List solution = ((Solved) solved).moves;
                    int size = solution.size();
                    // A solution shorter or longer than pieceCountRange rejects the puzzle.
                    if (bandMin <= size && size <= bandMax) {
                        // For solve puzzles, the board and pieces are rewritten: cell types with
                        // ordinal 2 become wood and those with ordinal 3 become tough with value
                        // 2. The solution is then replayed to compute a score.
                        if (solve) {
                            Iterable boardCells = p.board.cells;
                            ArrayList unfrozenCells = new ArrayList<>(ListFactory.sizeOrDefault(boardCells, 10));
                            for (Cell cell8 : (Iterable<Cell>) boardCells) {
                                int kindOrdinal = cell8.type.ordinal();
                                if (kindOrdinal != 2) {
                                    if (kindOrdinal == 3) {
                                        cell8 = new Cell(CellKind.TOUGH, 2);
                                    }
                                } else {
                                    cell8 = Cell.WOOD;
                                }
                                unfrozenCells.add(cell8);
                            }
                            Board unfrozen = new Board(unfrozenCells);
                            Iterable sequence = p.sequence;
                            ArrayList unfrozenSequence = new ArrayList<>(ListFactory.sizeOrDefault(sequence, 10));
                            for (Piece piece : (Iterable<Piece>) sequence) {
                                Iterable pieceCells = piece.cells;
                                ArrayList unfrozenPieceCells = new ArrayList<>(ListFactory.sizeOrDefault(pieceCells, 10));
                                for (PieceCell pieceCell2 : (Iterable<PieceCell>) pieceCells) {
                                    Cell cell10 = pieceCell2.cell;
                                    int kindOrdinal = cell10.type.ordinal();
                                    if (kindOrdinal != 2) {
                                        if (kindOrdinal == 3) {
                                            cell10 = new Cell(CellKind.TOUGH, 2);
                                        }
                                    } else {
                                        cell10 = Cell.WOOD;
                                    }
                                    unfrozenPieceCells.add(new PieceCell(pieceCell2.deltaRow, pieceCell2.deltaCol, cell10));
                                }
                                unfrozenSequence.add(new Piece(unfrozenPieceCells));
                            }
                            // Copied with the rewritten board and pieces before the replay, so the
                            // moves act on the rewritten cells.
                            PuzzleSpec unfrozen2 = PuzzleSpec.copy$default(p, unfrozen, unfrozenSequence, Integer.MAX_VALUE, 0, 81);
                            PuzzleState history = StateOps.initialState(unfrozen2);
                            // A move with a direction is a slide at (row, col); any other move
                            // places piece pieceIndex there.
                            for (Move mv : (List<Move>) solution) {
                                Direction direction = mv.direction;
                                int col = mv.col;
                                int row = mv.row;
                                if (direction != null) {
                                    history = StateOps.slide(history, row, col, direction);
                                } else {
                                    history = StateOps.place(history, mv.pieceIndex, row, col);
                                }
                                // A move rejected during replay means the solution does not fit
                                // the rewritten puzzle, and generation stops with an exception.
                                if (history == null) {
                                    throw new IllegalStateException("solution move " + mv + " rejected");
                                }
                            }
                            // The target is 90% of the final score rounded down to tens, at least
                            // 100. For example, a score of 1234 gives 1234*9/100*10 = 1110, and a
                            // score of 50 gives 100.
                            p = PuzzleSpec.copy$default(unfrozen2, null, null, Math.max(100, history.score * 9 / 100 * 10), 0, 95);
                        }
                        // goldPercent is applied to both solve and regular puzzles.
                        return PuzzleSpec.copy$default(p, null, null, 0, goldPercent, 63);
                    }
                }
            }
        }
        // Reached only when all 800 attempts fail.
        throw new IllegalStateException("no " + difficulty + " puzzle found for seed " + seed);
    }

    /**
     * Derives every choice from the seed alone, so the same seed and weights always give the same
     * puzzle.
     */
    public static final PuzzleSpec generateFromSeed(long seed, DifficultyWeights weights, int goldPercent) {
        Rng rng = SeededRandomFactory.forSeed(0x5deece66dL ^ seed);
        DifficultyWeights w = weights.effective();
        // roll lies in 0..total-1 and picks a difficulty in proportion to its weight.
        int roll = rng.nextIntBetween(0, w.total());
        Difficulty[] difficulties = Difficulty.values();
        int length = difficulties.length;
        int index = 0;
        Difficulty difficulty;
        // walk the weights until the roll falls inside one of them
        while (true) {
            // If the roll outlasts every weight, Medium is used.
            if (index >= length) {
                difficulty = Difficulty.Medium;
                break;
            }
            difficulty = difficulties[index];
            // For example, weights 10, 20, 30, 40 and roll 35 go 35 → 25 → 5, which lands on
            // ordinal 2.
            if (roll < w.weightOf(difficulty)) {
                break;
            }
            roll -= w.weightOf(difficulty);
            index++;
        }
        // solve needs a roll below 20, and isMate needs a roll from the same seed of 20 or more
        // plus a second roll below 1875 in 10000.
        long solveSeed = 0x2545f4914f6cdd1dL ^ seed;
        return generate(seed, difficulty, SeededRandomFactory.forSeed(solveSeed).nextIntBetween(0, 100) < 20, goldPercent,
                SeededRandomFactory.forSeed(solveSeed).nextIntBetween(0, 100) >= 20 && SeededRandomFactory.forSeed(0x1b873593L ^ seed).nextIntBetween(0, 10000) < 1875);
    }

    /**
     * Inclusive piece-count and solution-length range per ordinal: 5..10, 7..14, 9..16, 10..18.
     */
    public static final Progression pieceCountRange(Difficulty difficulty) {
        int ordinal = difficulty.ordinal();
        if (ordinal == 0) {
            return new Progression(5, 10, 1);
        }
        if (ordinal == 1) {
            return new Progression(7, 14, 1);
        }
        if (ordinal == 2) {
            return new Progression(9, 16, 1);
        }
        if (ordinal == 3) {
            return new Progression(10, 18, 1);
        }
        Assertions.noBranchMatched();
        return null;
    }

    // true when some row or column has no empty cell
    public static final boolean isBlocked(Board board) {
        // Each index is tested as both a row and a column, so a full row or a full column triggers
        // the result.
        for (Object index : MathUtils.until(0, 9)) {
            int line = ((Number) index).intValue();
            boolean rowFull = true;
            for (Object col : MathUtils.until(0, 9)) {
                if (board.getCell(line, ((Number) col).intValue()).type == CellKind.EMPTY) {
                    rowFull = false;
                    break;
                }
            }
            if (rowFull) {
                return true;
            }
            boolean columnFull = true;
            for (Object row : MathUtils.until(0, 9)) {
                if (board.getCell(((Number) row).intValue(), line).type == CellKind.EMPTY) {
                    columnFull = false;
                    break;
                }
            }
            if (columnFull) {
                return true;
            }
        }
        return false;
    }
}
