/*
 * Holds the immutable description of one puzzle: seed, board, piece sequence, goals, difficulty,
 * target score and gold percentage. The plain constructors build it directly. copy$default derives
 * a changed copy, choosing field by field through a bit mask. The nested $serializer converts it
 * to and from kotlinx.serialization formats, taking the list and difficulty serializers from the
 * shared $cachedSerializer$delegate array. Difficulty defaults to Medium, targetScore to 0 and
 * goldPercent to 30, and the writer and reader use the same defaults, so an omitted field comes
 * back with the same value.
 */
package com.valratro.dailyblocks.game;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Difficulty;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.EmptyItemList;
import unnamed.Equality;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.HashCodes;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.InternalApi;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SerializerInitializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

public final class PuzzleSpec {
    public static final PuzzleSpecCompanion Companion = new PuzzleSpecCompanion();
    // Lazily created serializers, indexed by field position.
    public static final LazyValue[] $cachedSerializer$delegate = {null, null, LazyFactory.create(LazyMode.PUBLICATION, new SerializerInitializer((byte) 4)), LazyFactory.create(LazyMode.PUBLICATION, new SerializerInitializer((byte) 5)), LazyFactory.create(LazyMode.PUBLICATION, new SerializerInitializer((byte) 6)), null, null};
    public final Board board;
    public final Difficulty difficulty;
    public final List<Goal> goals;
    public final int goldPercent;
    public final List<Piece> sequence;
    public final long seed;
    public final int targetScore;

    public PuzzleSpec(long seed, Board board, List<Piece> sequence, List<Goal> goals, Difficulty difficulty, int targetScore, int goldPercent) {
        this.seed = seed;
        this.board = board;
        this.sequence = sequence;
        this.goals = goals;
        this.difficulty = difficulty;
        this.targetScore = targetScore;
        this.goldPercent = goldPercent;
    }

    /**
     * Fills targetScore with 0 and goldPercent with 30, the same defaults the serializer leaves
     * out on write and restores on read.
     */
    public PuzzleSpec(long seed, Board board, List<Piece> sequence, List<Goal> goals, Difficulty difficulty) {
        this(seed, board, sequence, goals, difficulty, 0, 30);
    }

    // Used by the serializer; mask has one bit per decoded field.
    public PuzzleSpec(int mask, long seed, Board board, List sequence, List goals, Difficulty difficulty, int targetScore, int goldPercent) {
        // Bits 1, 2, 4 and 8 stand for seed, board, sequence and goals, and all four must be
        // present. For instance, mask 23 (1+2+4+16) lacks goals; 23 & 15 is 7, so a missing-field
        // exception is thrown.
        if (15 != (mask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seed = seed;
        this.board = board;
        this.sequence = sequence;
        this.goals = goals;
        // Bits 16, 32 and 64 mark the optional fields; each absent one takes its default of
        // Medium, 0 or 30.
        if ((mask & 16) == 0) {
            this.difficulty = Difficulty.Medium;
        } else {
            this.difficulty = difficulty;
        }
        if ((mask & 32) == 0) {
            this.targetScore = 0;
        } else {
            this.targetScore = targetScore;
        }
        if ((mask & 64) == 0) {
            this.goldPercent = 30;
        } else {
            this.goldPercent = goldPercent;
        }
    }

    // Seed and difficulty are always kept; goals are kept only when bit 8 is set, otherwise cleared.
    public static PuzzleSpec copy$default(PuzzleSpec puzzleSpec, Board board, ArrayList sequence, int targetScore, int goldPercent, int mask) {
        long seed = puzzleSpec.seed;
        // A set bit keeps the original value: 2 for board, 4 for sequence, 32 for targetScore, 64
        // for goldPercent; a clear bit takes the argument. With mask 14, board, sequence and goals
        // stay, and only targetScore and goldPercent come from the arguments.
        Board board2 = (mask & 2) != 0 ? puzzleSpec.board : board;
        List sequence2 = (mask & 4) != 0 ? puzzleSpec.sequence : sequence;
        List goals2 = (mask & 8) != 0 ? puzzleSpec.goals : EmptyItemList.INSTANCE;
        Difficulty difficulty2 = puzzleSpec.difficulty;
        int targetScore2 = (mask & 32) != 0 ? puzzleSpec.targetScore : targetScore;
        int goldPercent2 = (mask & 64) != 0 ? puzzleSpec.goldPercent : goldPercent;
        // Null checks run on the chosen values, so a null argument fails with NullPointerException
        // only when its bit is clear and it is actually used.
        board2.getClass();
        sequence2.getClass();
        goals2.getClass();
        difficulty2.getClass();
        return new PuzzleSpec(seed, board2, sequence2, goals2, difficulty2, targetScore2, goldPercent2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PuzzleSpec)) {
            return false;
        }
        PuzzleSpec puzzleSpec = (PuzzleSpec) obj;
        // Compares all seven fields: seed, difficulty and the two ints with ==, the board and both
        // lists through Equality.areEqual.
        return this.seed == puzzleSpec.seed && Equality.areEqual(this.board, puzzleSpec.board) && Equality.areEqual(this.sequence, puzzleSpec.sequence) && Equality.areEqual(this.goals, puzzleSpec.goals) && this.difficulty == puzzleSpec.difficulty && this.targetScore == puzzleSpec.targetScore && this.goldPercent == puzzleSpec.goldPercent;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. The board contributes through
        // its cells list rather than through Board.hashCode, and targetScore is mixed in with
        // HashCodes.mix.
        int result = Long.hashCode(this.seed) * 31;
        result = (this.board.cells.hashCode() + result) * 31;
        result = (this.sequence.hashCode() + result) * 31;
        result = (this.goals.hashCode() + result) * 31;
        result = (this.difficulty.hashCode() + result) * 31;
        result = HashCodes.mix(this.targetScore, result, 31);
        return Integer.hashCode(this.goldPercent) + result;
    }

    @Override
    public String toString() {
        return "PuzzleSpec(seed=" + this.seed + ", board=" + this.board + ", sequence=" + this.sequence + ", goals=" + this.goals + ", difficulty=" + this.difficulty + ", targetScore=" + this.targetScore + ", goldPercent=" + this.goldPercent + ')';
    }

    @InternalApi
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // Seven elements in constructor order; only the last three are marked optional,
            // matching the bits 16, 32 and 64 that the mask constructor fills with defaults.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.valratro.dailyblocks.game.PuzzleSpec", INSTANCE, 7);
            builder.addElement("seed", false);
            builder.addElement("board", false);
            builder.addElement("sequence", false);
            builder.addElement("goals", false);
            builder.addElement("difficulty", true);
            builder.addElement("targetScore", true);
            builder.addElement("goldPercent", true);
            descriptor = builder;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Index positions must match the descriptor. Slots 2 to 4 force the lazy serializers;
            // the rest use the Long, Board and Int singletons.
            LazyValue[] serializers = PuzzleSpec.$cachedSerializer$delegate;
            Object[] children = new KSerializer[7];
            children[0] = LongSerializer.INSTANCE;
            children[1] = Board.$serializer.INSTANCE;
            children[2] = serializers[2].getValue();
            children[3] = serializers[3].getValue();
            children[4] = serializers[4].getValue();
            IntSerializer intCodec = IntSerializer.INSTANCE;
            children[5] = intCodec;
            children[6] = intCodec;
            return (KSerializer[]) children;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, PuzzleSpec puzzleSpec) {
            encoder.getClass();
            puzzleSpec.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder writer = encoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = PuzzleSpec.$cachedSerializer$delegate;
            // The four required fields are written on every call.
            writer.encodeLongElement(serialDescriptor, 0, puzzleSpec.seed);
            writer.encodeSerializableElement(serialDescriptor, 1, Board.$serializer.INSTANCE, puzzleSpec.board);
            writer.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), puzzleSpec.sequence);
            writer.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), puzzleSpec.goals);
            // Each optional field is written only when it differs from its default or the encoder
            // asks for defaults. For example, goldPercent 30 is skipped under a format that skips
            // defaults and is read back as 30.
            if (writer.shouldEncodeElementDefault(serialDescriptor, 4) || puzzleSpec.difficulty != Difficulty.Medium) {
                writer.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), puzzleSpec.difficulty);
            }
            if (writer.shouldEncodeElementDefault(serialDescriptor, 5) || puzzleSpec.targetScore != 0) {
                writer.encodeIntElement(serialDescriptor, 5, puzzleSpec.targetScore);
            }
            if (writer.shouldEncodeElementDefault(serialDescriptor, 6) || puzzleSpec.goldPercent != 30) {
                writer.encodeIntElement(serialDescriptor, 6, puzzleSpec.goldPercent);
            }
            writer.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PuzzleSpec) obj);
        }

        @Override
        public PuzzleSpec deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = PuzzleSpec.$cachedSerializer$delegate;
            // mask tracks which elements actually arrived, so a missing goldPercent later becomes
            // 30 instead of staying at its placeholder 0.
            int mask = 0;
            int targetScore = 0;
            int goldPercent = 0;
            long seed = 0L;
            Board board = null;
            List sequence = null;
            List goals = null;
            Difficulty difficulty = null;
            boolean running = true;
            while (running) {
                // Elements may arrive in any order; -1 ends the loop and any index outside 0 to 6
                // throws UnknownFieldException.
                int index = reader.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        seed = reader.decodeLongElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        // Each structured element is decoded with the earlier value as
                        // previousValue; a repeated key overwrites the field and leaves its mask
                        // bit set.
                        board = (Board) reader.decodeSerializableElement(serialDescriptor, 1, Board.$serializer.INSTANCE, board);
                        mask |= 2;
                        break;
                    case 2:
                        sequence = (List) reader.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), sequence);
                        mask |= 4;
                        break;
                    case 3:
                        goals = (List) reader.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), goals);
                        mask |= 8;
                        break;
                    case 4:
                        difficulty = (Difficulty) reader.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), difficulty);
                        mask |= 16;
                        break;
                    case 5:
                        targetScore = reader.decodeIntElement(serialDescriptor, 5);
                        mask |= 32;
                        break;
                    case 6:
                        goldPercent = reader.decodeIntElement(serialDescriptor, 6);
                        mask |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            reader.endStructure(serialDescriptor);
            // All presence checks and default handling are left to the mask constructor.
            return new PuzzleSpec(mask, seed, board, sequence, goals, difficulty, targetScore, goldPercent);
        }
    }
}
