package unnamed;

/**
 * Effects of the pulse's loop, run once remembered (StepRunner); each returns what undoes it.
 * Variant 8 adds the pulse to the loop; variant 9 runs the loop's frames.
 */
public final class SequenceOp implements Step {
    private final PulseLoop loop;
    private final Slot pulse;
    private final byte variant;

    public SequenceOp(PulseLoop loop, Slot pulse, byte variant) {
        this.loop = loop;
        this.pulse = pulse;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope) {
        // Variant 9's undo is the frames' Runnable, so disposing of it stops the frame loop.
        if (variant == 9) {
            return loop.startFrames();
        }
        // Any other variant adds the pulse. The undo removes only the pulse and leaves running
        // true.
        loop.buffer.add(pulse);
        loop.running.setValue(true);
        return (Runnable) () -> loop.buffer.remove(pulse);
    }
}
