/*
 * Keeps LevelBadge's arguments so the badge can be composed again later with a fresh composer,
 * using the stored values unchanged.
 */
package unnamed;

/**
 * Composes the level badge again with its arguments.
 */
public final class BadgeRestart implements BinaryFunction {
    private final int levelNumber;
    private final int par;
    private final int streak;
    private final UiModifier modifier;
    private final int changed;

    public BadgeRestart(int levelNumber, int par, int streak, UiModifier modifier, int changed) {
        this.levelNumber = levelNumber;
        this.par = par;
        this.streak = streak;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // ORs 1 into the stored changed flags before calling LevelBadge again; the flags argument
        // passed to invoke is not used.
        ComposeUtils.LevelBadge(levelNumber, par, streak, modifier, (UiComposer) composer, changed | 1);
        return null;
    }
}
