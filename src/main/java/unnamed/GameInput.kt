package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.valratro.dailyblocks.game.Piece
import com.valratro.dailyblocks.game.PieceCell
import com.valratro.dailyblocks.game.PuzzleState
import kotlin.math.abs
import kotlin.math.sign

/** A tray piece being dragged, with the board cell its top left would go on. */
data class Drag(@JvmField val pieceIndex: Int, @JvmField val row: Int, @JvmField val col: Int)

/**
 * The game screen's input: a tray piece dragged onto the board is placed there, a tap on a gold
 * piece turns it, a slider swiped slides, a tap on the settings icon opens the settings, and the
 * settings' Save stores them and comes back.
 */
class GameInput(private val model: MainViewModel) : PointerInputEventHandler, SettingsCallback {
    @JvmField
    val settingsOpen = MutableValue(false)

    /** The Drag under way, or null. */
    @JvmField
    val drag = MutableValue(null)
    private var board: View? = null
    private var settingsIcon: View? = null
    /**
     * Three tray slots, indexes 0 to 2, matching the three tray views MainContent lays out.
     */
    private val tray = arrayOfNulls<View>(3)

    /** Where a view of the screen is: "board", "settings" or a tray slot's index. */
    fun positioned(key: Any, view: View) {
        // Any other key must be an Int from 0 to 2, or the cast or the index throws.
        when (key) {
            "board" -> board = view
            "settings" -> settingsIcon = view
            else -> tray[key as Int] = view
        }
    }

    override fun invoke(weights: Any?, goldPercent: Any?, dropHelper: Any?): Any? {
        model.saveSettings(weights as DifficultyWeights, (goldPercent as Number).toInt(), dropHelper as Boolean)
        settingsOpen.setValue(false)
        return Unit
    }

    override suspend fun PointerNode.invoke() {
        while (true) {
            val down = awaitPointerEvent()
            // Only a fresh press starts a gesture; moves or lifts without one are dropped.
            if (down.action != MotionEvent.ACTION_DOWN) continue
            // This is -1 when the press misses every tray slot.
            val pieceIndex = tray.indexOfFirst { it != null && inside(it, down.x, down.y) }
            val startCell = cellAt(down.x, down.y)
            var last = down
            while (last.action != MotionEvent.ACTION_UP && last.action != MotionEvent.ACTION_CANCEL) {
                last = awaitPointerEvent()
                // Only moves update the preview, which is null while the piece is off the board.
                if (pieceIndex >= 0 && last.action == MotionEvent.ACTION_MOVE) drag.setValue(dropAt(pieceIndex, last))
            }
            // The preview is cleared on every release or cancel, before acting on the gesture.
            drag.setValue(null)
            // A cancelled gesture does nothing.
            if (last.action == MotionEvent.ACTION_CANCEL) continue
            val dx = last.x - down.x
            val dy = last.y - down.y
            // A move must pass half a cell in summed distance: an 810px board gives 45px. With no
            // board known yet, any motion counts.
            val moved = abs(dx) + abs(dy) > (board?.width ?: 0) / 18f
            val icon = settingsIcon
            when {
                // The drop is worked out again from the release point; off the board nothing is
                // placed.
                pieceIndex >= 0 && moved -> dropAt(pieceIndex, last)?.let { model.place(pieceIndex, it.row, it.col) }
                pieceIndex >= 0 -> model.turn(pieceIndex)
                // The larger axis picks the direction, so dx 30 and dy -10 slide RIGHT; ties go
                // vertical.
                startCell != null && moved -> model.slide(startCell.first, startCell.second, Direction.values().first {
                    if (abs(dx) > abs(dy)) it.dy == 0 && it.dx == sign(dx).toInt() else it.dx == 0 && it.dy == sign(dy).toInt()
                })
                // Tested at the press point, and only when the press neither grabbed a piece nor
                // swiped a cell.
                icon != null && inside(icon, down.x, down.y) -> settingsOpen.setValue(true)
            }
        }
    }

    // The board's drawing view: the innermost first child of the view given for it.
    private fun boardCanvas(): View? = generateSequence(board) { (it as? ViewGroup)?.getChildAt(0) }.lastOrNull()

    private fun inside(view: View, x: Float, y: Float): Boolean {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        // Right and bottom edges are exclusive, so a boundary point belongs to one view only.
        return x >= at[0] && y >= at[1] && x < at[0] + view.width && y < at[1] + view.height
    }

    /** The board cell (row, col) under the window point, or null. */
    private fun cellAt(x: Float, y: Float): Pair<Int, Int>? {
        val canvas = boardCanvas() ?: return null
        if (!inside(canvas, x, y)) return null
        val at = IntArray(2)
        canvas.getLocationInWindow(at)
        // Matches BoardPainter's cell size: the smaller side over 9, measured from the top left.
        val cellPx = minOf(canvas.width, canvas.height) / 9f
        return Pair(((y - at[1]) / cellPx).toInt(), ((x - at[0]) / cellPx).toInt())
    }

    /** The piece dropped at the event goes with its middle cell under the finger. */
    private fun dropAt(pieceIndex: Int, event: PointerEvent): Drag? {
        val state = model.state.getValue() as PuzzleState
        // No piece in that slot, or a pointer off the board, gives no drag.
        val piece: Piece = state.tray.getOrNull(pieceIndex) ?: return null
        val (row, col) = cellAt(event.x, event.y) ?: return null
        @Suppress("UNCHECKED_CAST")
        val cells = piece.cells as List<PieceCell>
        // Half the largest offsets centre the piece: one spanning 3 rows under row 5 starts at row
        // 4. A piece with no cells throws here.
        return Drag(pieceIndex, row - cells.maxOf { it.deltaRow } / 2, col - cells.maxOf { it.deltaCol } / 2)
    }
}
