package unnamed;

/**
 * Where a puzzle stands: in play, or ended as won or lost.
 */
public enum PuzzleStatus {
    Playing,
    Won,
    Lost
}
