package com.valratro.dailyblocks.game;

import kotlinx.serialization.KSerializer;

public final class PuzzleSpecCompanion {
    /**
     * Returns the shared generated serializer for PuzzleSpec.
     */
    public final KSerializer serializer() {
        return PuzzleSpec.$serializer.INSTANCE;
    }
}
