/*
 * Holds a snapshot of a puzzle in play: the spec it came from, the current board, a tray of
 * pieces, a nextIndex counter, goals, status, score and streak. New snapshots come from the
 * checked constructor or from copy$default, which keeps the spec and picks the other fields
 * through a bit mask. The nested $serializer writes the spec through PuzzleSpec's serializer and
 * takes the list and status serializers from the shared $cachedSerializer$delegate array. On read,
 * the mask constructor requires the first six elements and gives score and streak 0 when absent,
 * the same values the writer leaves out.
 */
package com.valratro.dailyblocks.game;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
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
import unnamed.PuzzleStatus;
import unnamed.SerializerInitializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

public final class PuzzleState {
    public static final PuzzleStateCompanion Companion = new PuzzleStateCompanion();
    // Lazily created serializers, indexed by field position.
    public static final LazyValue[] $cachedSerializer$delegate = {null, null, LazyFactory.create(LazyMode.PUBLICATION, new SerializerInitializer((byte) 7)), null, LazyFactory.create(LazyMode.PUBLICATION, new SerializerInitializer((byte) 8)), LazyFactory.create(LazyMode.PUBLICATION, new SerializerInitializer((byte) 9)), null, null};
    public final Board board;
    public final List<Goal> goals;
    public final int nextIndex;
    public final int score;
    public final PuzzleStatus status;
    public final PuzzleSpec spec;
    public final int streak;
    public final List<Piece> tray;

    /**
     * Rejects a null spec, board or goals with NullPointerException; tray and status are stored as
     * given.
     */
    public PuzzleState(PuzzleSpec spec, Board board, List<Piece> tray, int nextIndex, List<Goal> goals, PuzzleStatus status, int score, int streak) {
        spec.getClass();
        board.getClass();
        goals.getClass();
        this.spec = spec;
        this.board = board;
        this.tray = tray;
        this.nextIndex = nextIndex;
        this.goals = goals;
        this.status = status;
        this.score = score;
        this.streak = streak;
    }

    // Used by the serializer; mask has one bit per decoded field.
    public PuzzleState(int mask, PuzzleSpec spec, Board board, List tray, int nextIndex, List goals, PuzzleStatus status, int score, int streak) {
        // Bits 1 through 32 stand for spec, board, tray, nextIndex, goals and status, and all six
        // are required. For example, mask 47 (1+2+4+8+32) lacks goals; 47 & 63 is 47, not 63, so a
        // missing-field exception is thrown.
        if (63 != (mask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.spec = spec;
        this.board = board;
        this.tray = tray;
        this.nextIndex = nextIndex;
        this.goals = goals;
        this.status = status;
        // score (bit 64) and streak (bit 128) are optional and default to 0 when absent.
        if ((mask & 64) == 0) {
            this.score = 0;
        } else {
            this.score = score;
        }
        if ((mask & 128) == 0) {
            this.streak = 0;
        } else {
            this.streak = streak;
        }
    }

    // The spec is always kept and the tray is always taken from the arguments.
    public static PuzzleState copy$default(PuzzleState puzzleState, Board board, List tray, int nextIndex, ArrayList goals, PuzzleStatus status, int score, int streak, int mask) {
        PuzzleSpec spec = puzzleState.spec;
        // A set bit keeps the original value: 2 for board, 8 for nextIndex, 16 for goals, 32 for
        // status, 64 for score, 128 for streak. Bit 4 has no effect. With mask 242
        // (2+16+32+64+128), only nextIndex comes from the arguments.
        Board board2 = (mask & 2) != 0 ? puzzleState.board : board;
        int nextIndex2 = (mask & 8) != 0 ? puzzleState.nextIndex : nextIndex;
        List goals2 = (mask & 16) != 0 ? puzzleState.goals : goals;
        PuzzleStatus status2 = (mask & 32) != 0 ? puzzleState.status : status;
        int score2 = (mask & 64) != 0 ? puzzleState.score : score;
        int streak2 = (mask & 128) != 0 ? puzzleState.streak : streak;
        // Null checks run on the selected values, so null arguments whose bits are set pass, while
        // a null tray always fails.
        puzzleState.getClass();
        spec.getClass();
        board2.getClass();
        tray.getClass();
        goals2.getClass();
        status2.getClass();
        return new PuzzleState(spec, board2, tray, nextIndex2, goals2, status2, score2, streak2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PuzzleState)) {
            return false;
        }
        PuzzleState puzzleState = (PuzzleState) obj;
        // All eight fields must match: status and the ints by ==, the rest through
        // Equality.areEqual.
        return Equality.areEqual(this.spec, puzzleState.spec) && Equality.areEqual(this.board, puzzleState.board) && Equality.areEqual(this.tray, puzzleState.tray) && this.nextIndex == puzzleState.nextIndex && Equality.areEqual(this.goals, puzzleState.goals) && this.status == puzzleState.status && this.score == puzzleState.score && this.streak == puzzleState.streak;
    }

    @Override
    public int hashCode() {
        // Follows the equals field order with multiplier 31. The board adds its cells list's hash,
        // and nextIndex and score go through HashCodes.mix.
        int result = this.spec.hashCode() * 31;
        result = (this.board.cells.hashCode() + result) * 31;
        result = (this.tray.hashCode() + result) * 31;
        result = HashCodes.mix(this.nextIndex, result, 31);
        result = (this.goals.hashCode() + result) * 31;
        result = (this.status.hashCode() + result) * 31;
        result = HashCodes.mix(this.score, result, 31);
        return Integer.hashCode(this.streak) + result;
    }

    @Override
    public String toString() {
        return "PuzzleState(spec=" + this.spec + ", board=" + this.board + ", tray=" + this.tray + ", nextIndex=" + this.nextIndex + ", goals=" + this.goals + ", status=" + this.status + ", score=" + this.score + ", streak=" + this.streak + ')';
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
            // Eight elements in constructor order; only score and streak are optional, matching
            // the required mask of 63.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.valratro.dailyblocks.game.PuzzleState", INSTANCE, 8);
            builder.addElement("spec", false);
            builder.addElement("board", false);
            builder.addElement("tray", false);
            builder.addElement("nextIndex", false);
            builder.addElement("goals", false);
            builder.addElement("status", false);
            builder.addElement("score", true);
            builder.addElement("streak", true);
            descriptor = builder;
        }

        @Override
        public KSerializer[] childSerializers() {
            LazyValue[] serializers = PuzzleState.$cachedSerializer$delegate;
            // Positions must match the descriptor. Indexes 3, 6 and 7 share one IntSerializer, and
            // 2, 4 and 5 force the lazy entries.
            Object[] children = new KSerializer[8];
            children[0] = PuzzleSpec.$serializer.INSTANCE;
            children[1] = Board.$serializer.INSTANCE;
            children[2] = serializers[2].getValue();
            IntSerializer intCodec = IntSerializer.INSTANCE;
            children[3] = intCodec;
            children[4] = serializers[4].getValue();
            children[5] = serializers[5].getValue();
            children[6] = intCodec;
            children[7] = intCodec;
            return (KSerializer[]) children;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public PuzzleState deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = PuzzleState.$cachedSerializer$delegate;
            PuzzleSpec spec = null;
            Board board = null;
            List tray = null;
            List goals = null;
            PuzzleStatus status = null;
            // Reading element n sets bit 2^n in mask, so the constructor can require indexes 0 to
            // 5 and default 6 and 7.
            int mask = 0;
            int nextIndex = 0;
            int score = 0;
            int streak = 0;
            boolean running = true;
            while (running) {
                // The input decides the order: -1 stops the loop, 0 to 7 fill one field, and
                // anything else throws UnknownFieldException.
                int index = reader.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // The nested spec goes through PuzzleSpec's serializer, so its own
                        // required fields and defaults apply inside this structure.
                        spec = (PuzzleSpec) reader.decodeSerializableElement(serialDescriptor, 0, PuzzleSpec.$serializer.INSTANCE, spec);
                        mask |= 1;
                        break;
                    case 1:
                        board = (Board) reader.decodeSerializableElement(serialDescriptor, 1, Board.$serializer.INSTANCE, board);
                        mask |= 2;
                        break;
                    case 2:
                        tray = (List) reader.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), tray);
                        mask |= 4;
                        break;
                    case 3:
                        nextIndex = reader.decodeIntElement(serialDescriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        goals = (List) reader.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), goals);
                        mask |= 16;
                        break;
                    case 5:
                        status = (PuzzleStatus) reader.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), status);
                        mask |= 32;
                        break;
                    case 6:
                        score = reader.decodeIntElement(serialDescriptor, 6);
                        mask |= 64;
                        break;
                    case 7:
                        streak = reader.decodeIntElement(serialDescriptor, 7);
                        mask |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            reader.endStructure(serialDescriptor);
            // Presence checks, and the defaults for score and streak, happen in the mask
            // constructor.
            return new PuzzleState(mask, spec, board, tray, nextIndex, goals, status, score, streak);
        }

        public void serialize(Encoder encoder, PuzzleState puzzleState) {
            encoder.getClass();
            puzzleState.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder writer = encoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = PuzzleState.$cachedSerializer$delegate;
            // The six required elements are written on every call, the spec first through
            // PuzzleSpec's serializer.
            writer.encodeSerializableElement(serialDescriptor, 0, PuzzleSpec.$serializer.INSTANCE, puzzleState.spec);
            writer.encodeSerializableElement(serialDescriptor, 1, Board.$serializer.INSTANCE, puzzleState.board);
            writer.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), puzzleState.tray);
            writer.encodeIntElement(serialDescriptor, 3, puzzleState.nextIndex);
            writer.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), puzzleState.goals);
            writer.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), puzzleState.status);
            // score and streak are left out when they are 0, unless the encoder is set to encode
            // defaults; reading either way yields 0.
            if (writer.shouldEncodeElementDefault(serialDescriptor, 6) || puzzleState.score != 0) {
                writer.encodeIntElement(serialDescriptor, 6, puzzleState.score);
            }
            if (writer.shouldEncodeElementDefault(serialDescriptor, 7) || puzzleState.streak != 0) {
                writer.encodeIntElement(serialDescriptor, 7, puzzleState.streak);
            }
            writer.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PuzzleState) obj);
        }
    }
}
