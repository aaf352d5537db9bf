package com.valratro.dailyblocks.game;

import kotlinx.serialization.KSerializer;

public final class PuzzleStateCompanion {
    /**
     * Returns the shared generated serializer for PuzzleState.
     */
    public final KSerializer serializer() {
        return PuzzleState.$serializer.INSTANCE;
    }
}
