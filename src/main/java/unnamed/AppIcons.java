package unnamed;

import com.valratro.dailyblocks.game.Goal;

/**
 * The app's icons, drawn as cells: the primary one a gem, the secondary one a linked cell.
 */
public final class AppIcons {
    private AppIcons() {
    }

    public static void primaryIcon(UiModifier modifier, long tint, GroupComposer composer, int changed) {
        // Goal kind 1 draws a gem of colour 1; kind -1 draws a linked cell, as ItemLambda reads
        // the kind.
        Values.bind(modifier, new ItemLambda(new Goal(1, 0), (byte) 20), composer, changed);
    }

    public static void secondaryIcon(UiModifier modifier, long tint, GroupComposer composer, int changed) {
        Values.bind(modifier, new ItemLambda(new Goal(-1, 0), (byte) 20), composer, changed);
    }
}
