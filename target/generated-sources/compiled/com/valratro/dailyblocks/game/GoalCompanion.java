package com.valratro.dailyblocks.game;

import kotlinx.serialization.KSerializer;

public final class GoalCompanion {
    /**
     * Returns the shared generated serializer for Goal.
     */
    public final KSerializer serializer() {
        return Goal.$serializer.INSTANCE;
    }
}
