/*
 * Immutable goal made of two ints, kind and remaining, with a kotlinx.serialization serializer.
 * Both elements are required, and both are always written. Decoding collects a bit mask of the
 * elements seen and passes it to the mask constructor, which throws if either element is missing.
 * Equality, hash and string form are based on both fields.
 */
package com.valratro.dailyblocks.game;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HiddenDeclaration;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

public final class Goal {
    public static final GoalCompanion Companion = new GoalCompanion();
    public final int kind;
    public final int remaining;

    @HiddenDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Two required elements, with "kind" at index 0 and "remaining" at index 1.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valratro.dailyblocks.game.Goal", INSTANCE, 2);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("remaining", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Goal goal) {
            encoder.getClass();
            goal.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            int kind = goal.kind;
            int remaining = goal.remaining;
            // No default check here, since neither element is optional; a goal of kind 0 and
            // remaining 0 still writes both ints.
            output.encodeIntElement(serialDescriptor, 0, kind);
            output.encodeIntElement(serialDescriptor, 1, remaining);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Goal deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seen = 0;
            int kind = 0;
            int remaining = 0;
            while (reading) {
                // Elements can arrive in any order; -1 ends the loop.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    kind = input.decodeIntElement(serialDescriptor, 0);
                    // Bit 1 marks "kind" and bit 2 marks "remaining", so a complete input leaves
                    // seen = 3.
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Any index past 1 is an unknown element, so the decode fails.
                        throw new UnknownFieldException(index);
                    }
                    remaining = input.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                }
            }
            input.endStructure(serialDescriptor);
            return new Goal(seen, kind, remaining);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Goal) value);
        }
    }

    public Goal(int seen, int kind, int remaining) {
        // Both bits are needed: input with only "kind" gives seen = 1, and 1 & 3 = 1, not 3, so
        // the missing-field error is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.remaining = remaining;
    }

    /**
     * No range checks, so a negative remaining is stored as given.
     */
    public Goal(int kind, int remaining) {
        this.kind = kind;
        this.remaining = remaining;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Goal)) {
            return false;
        }
        Goal goal = (Goal) other;
        // Both ints must match; a goal with the same kind and a different remaining is not equal.
        if (this.kind == goal.kind && this.remaining == goal.remaining) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Kind hash times 31 plus the remaining hash; kind 2, remaining 5 gives 2*31+5 = 67.
        return (Integer.hashCode(this.kind) * 31) + Integer.hashCode(this.remaining);
    }

    public String toString() {
        return "Goal(kind=" + this.kind + ", remaining=" + this.remaining + ")";
    }
}
