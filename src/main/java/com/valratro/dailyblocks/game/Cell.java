/*
 * Single board cell: a required CellKind type plus an int kind that defaults to 0. EMPTY and WOOD
 * are shared instances for the two plain types. The kotlinx.serialization serializer always writes
 * "type", and writes "kind" only when it is nonzero or defaults are encoded. On decode, a missing
 * "kind" falls back to 0. Equality and the hash use both fields.
 */
package com.valratro.dailyblocks.game;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.CellKind;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HiddenDeclaration;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.LazyMode;
import unnamed.LazyValue;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.SerializerProvider;
import unnamed.SharedUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

public final class Cell {
    public static final CellCompanion Companion = new CellCompanion();
    /**
     * Only "type" needs a lazily built serializer; the null slot is for "kind", which uses the
     * built-in int serializer.
     */
    public static final LazyValue[] $childSerializers = {SharedUtils.lazy(LazyMode.PUBLICATION, new SerializerProvider((byte) 8)), null};
    /**
     * Both shared cells have kind 0, so each equals any other cell of the same type with kind 0.
     */
    public static final Cell EMPTY = new Cell(CellKind.EMPTY);
    public static final Cell WOOD = new Cell(CellKind.WOOD);
    /**
     * Plain int, 0 unless a constructor or the decoded input sets it.
     */
    public final int kind;
    public final CellKind type;

    @HiddenDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valratro.dailyblocks.game.Cell", INSTANCE, 2);
            generatedDescriptor.addElement("type", false);
            // "kind" is marked optional, so input without it still decodes.
            generatedDescriptor.addElement("kind", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Cell cell) {
            encoder.getClass();
            cell.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            KSerializer kSerializer = (KSerializer) Cell.$childSerializers[0].getValue();
            CellKind cellKind = cell.type;
            int kind = cell.kind;
            output.encodeSerializableElement(serialDescriptor, 0, kSerializer, cellKind);
            // The default kind is only written when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || kind != 0) {
                // A cell with kind 3 always writes the element, while a cell with kind 0 writes it
                // only when defaults are encoded.
                output.encodeIntElement(serialDescriptor, 1, kind);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Cell deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = Cell.$childSerializers;
            boolean reading = true;
            int seen = 0;
            CellKind cellKind = null;
            int kind = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The type read so far is passed in as the previous value, as with the other
                    // serialized elements.
                    cellKind = (CellKind) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), cellKind);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Indices other than 0 and 1 make the decode fail.
                        throw new UnknownFieldException(index);
                    }
                    kind = input.decodeIntElement(serialDescriptor, 1);
                    // Bit 2 tells the mask constructor that "kind" came from the input.
                    seen |= 2;
                }
            }
            input.endStructure(serialDescriptor);
            return new Cell(seen, cellKind, kind);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer) Cell.$childSerializers[0].getValue(), IntSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Cell) value);
        }
    }

    /**
     * Bit 1 ("type") is required and bit 2 ("kind") is optional. Input with only "type" gives seen
     * = 1, so kind becomes 0. Input with only "kind" gives seen = 2, and the missing-field error
     * is thrown.
     */
    public Cell(int seen, CellKind type, int kind) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        if ((seen & 2) != 0) {
            this.kind = kind;
        } else {
            this.kind = 0;
        }
    }

    /**
     * Kind defaults to 0, the same as a decoded cell with no "kind" element.
     */
    public Cell(CellKind type) {
        this.type = type;
        this.kind = 0;
    }

    public Cell(CellKind type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cell)) {
            return false;
        }
        Cell cell = (Cell) other;
        // Types are compared by reference, and kinds by value.
        if (this.type == cell.type && this.kind == cell.kind) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The usual 31-multiplier mix of the type's hash and the kind.
        return (this.type.hashCode() * 31) + Integer.hashCode(this.kind);
    }

    public String toString() {
        return "Cell(type=" + this.type + ", kind=" + this.kind + ")";
    }
}
