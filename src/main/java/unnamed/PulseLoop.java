package unnamed;

/**
 * The looping transition behind the board's pulse: while it has animations it plays them frame by
 * frame, each frame through its Updater (kind 2).
 */
public final class PulseLoop extends Sequence {
    private final StateRef override = new StateRef(new MutableValue(null));
    private final Updater frameStep = new Updater(override, this, new FloatHolder(1f), new MotionDurationScale(1f));

    /** Composes the loop: the frame callbacks run while it is running or has a child to refresh. */
    public void run(GroupComposer composer, int changed) {
        composer.startRestartGroup(-1284938461);
        // running and active come from Sequence.
        if ((Boolean) running.getValue() || (Boolean) active.getValue()) {
            // Each branch has its own group key, so leaving the running branch drops the
            // remembered StepRunner and its undo stops the frames.
            composer.startReplaceGroup(-1116102005);
            Object ticker = composer.rememberedValue();
            // The StepRunner is made only when the slot is empty, so recomposing while running
            // does not start a second frame loop.
            if (ticker == Slots.EMPTY) {
                composer.updateRememberedValue(new StepRunner(new SequenceOp(this, null, (byte) 9)));
            }
        } else {
            composer.startReplaceGroup(-1116056227);
        }
        composer.endGroup(false);
        // The low bit of changed is set, as Compose's restart lambdas do, so the rerun is not
        // skipped.
        composer.endRestartGroup().updateScope = new Redraw(this, null, null, null, null, changed, (byte) 1);
    }

    /** Steps the animations on each display frame until the returned Runnable stops them. */
    Runnable startFrames() {
        // Frame times are in nanoseconds, straight from the choreographer.
        return PulseFramesKt.runFrames(frameTimeNanos -> {
            frameStep.invoke(frameTimeNanos);
            return kotlin.Unit.INSTANCE;
        });
    }
}
