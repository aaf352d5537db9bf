/*
 * Writes kotlinx.serialization values as JSON text through an OutputComposer, with one encoder
 * instance per WriteMode. beginStructure writes the opening character, emits any pending class
 * discriminator as the first entry, and returns an encoder for the nested mode, taken from the
 * shared modeCache when one is stored there. Before each element, writeElementPrefix writes
 * separators and, for objects, the property name, and it sets stringMode so that map keys go
 * through writeQuoted. encodeSerializableValue chooses a discriminator and parks it in pendingKey
 * and pendingName for the next beginStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializerKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.internal.WriteMode;

public final class StreamingEncoder extends AbstractEncoder {
   public final OutputComposer composer;
   public final JsonFormat format;
   public final WriteMode mode;
   /**
    * Shared per-mode table indexed by WriteMode ordinal; may be null, in which case every mode
    * change allocates a new encoder.
    */
   public final StreamingEncoder[] modeCache;
   /**
    * Discriminator key and type name waiting to be written as the first entry of the next
    * structure; both are set together and cleared together.
    */
   public String pendingKey;
   public String pendingName;
   /**
    * When true, booleans, ints and longs are routed through writeQuoted instead of being written
    * raw; the map case of writeElementPrefix turns it on for keys and off for values.
    */
   public boolean stringMode;

   public StreamingEncoder(OutputComposer composer, JsonFormat format, WriteMode mode, StreamingEncoder[] modeCache) {
      this.composer = composer;
      this.format = format;
      this.mode = mode;
      this.modeCache = modeCache;
      // The constructor stores this instance in modeCache at its mode's ordinal, so later
      // beginStructure calls for that mode reuse it.
      int ordinal = mode.ordinal();
      if (modeCache != null) {
         StreamingEncoder cached = modeCache[ordinal];
         if (cached != null || cached != this) {
            modeCache[ordinal] = this;
         }
      }
   }

   /**
    * Generated serializers skip properties still at their default value when this returns false,
    * so defaults are left out of the output.
    */
   public final boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
      return false;
   }

   /**
    * The new mode comes from SerialKindType.modeFor for the descriptor. Setting atStart after the
    * opening character stops the first element from getting a leading comma. The discriminator
    * pair goes in before any element. The name falls back to the descriptor's serial name when
    * pendingName is null.
    */
   @Override
   public final StreamingEncoder beginStructure(SerialDescriptor descriptor) {
      OutputComposer composer = this.composer;
      WriteMode newMode = SerialKindType.modeFor(this.format, descriptor);
      composer.writeChar(newMode.begin);
      composer.atStart = true;
      String key = this.pendingKey;
      StreamingEncoder result;
      if (key != null) {
         String name = this.pendingName;
         String value;
         if (name == null) {
            value = descriptor.getSerialName();
         } else {
            value = name;
         }

         composer.nextItem();
         composer.writeString(key);
         composer.writeChar(':');
         this.writeQuoted(value);
         // Clearing both fields here means only the structure opened directly after
         // encodeSerializableValue carries the discriminator; nested structures do not repeat it.
         this.pendingKey = null;
         this.pendingName = null;
      }

      // Same mode keeps this instance. Otherwise a cached encoder for the new mode is returned, or
      // a new one is built, and it registers itself in the cache.
      if (this.mode == newMode) {
         result = this;
      } else {
         StreamingEncoder[] cache = this.modeCache;
         if (cache != null) {
            StreamingEncoder cached = cache[newMode.ordinal()];
            if (cached != null) {
               return cached;
            }
         }

         result = new StreamingEncoder(this.composer, this.format, newMode, cache);
      }

      return result;
   }

   /**
    * Written raw even in stringMode.
    */
   @Override
   public final void encodeNull() {
      this.composer.sink.write("null");
   }

   @Override
   public final void encodeBoolean(boolean value) {
      // In a map-key position stringMode is true, so for example the int 5 goes through
      // writeQuoted rather than straight to the sink.
      if (this.stringMode) {
         this.writeQuoted(String.valueOf(value));
      } else {
         this.composer.sink.write(String.valueOf(value));
      }
   }

   /**
    * Enums are always written by element name through writeQuoted, never by index, whatever
    * stringMode says.
    */
   @Override
   public final void encodeEnum(SerialDescriptor descriptor, int index) {
      this.writeQuoted(descriptor.getElementName(index));
   }

   @Override
   public final void encodeInt(int value) {
      if (this.stringMode) {
         this.writeQuoted(String.valueOf(value));
      } else {
         this.composer.sink.write(String.valueOf(value));
      }
   }

   @Override
   public final void encodeLong(long value) {
      if (this.stringMode) {
         this.writeQuoted(String.valueOf(value));
      } else {
         this.composer.sink.write(String.valueOf(value));
      }
   }

   /**
    * Serializes through the given strategy. A SerializationException escapes unchanged. Any other
    * exception is rethrown as an EncodingException whose message names the serial name, when that
    * is not blank, and the cause's message.
    */
   @Override
   public final void encodeSerializableValue(SerializationStrategy serializer, Object value) {
      JsonFormat format = this.format;
      SerializationException failure;

      try {
         try {
            FormatConfig config = format.config;
            boolean polymorphic = serializer instanceof AbstractPolymorphicSerializer;
            ClassDiscriminatorMode discriminatorMode = config.discriminatorMode;
            String discriminator;
            // For a polymorphic serializer, every discriminator mode except NONE produces a
            // discriminator.
            if (polymorphic) {
               if (discriminatorMode == ClassDiscriminatorMode.NONE) {
                  discriminator = null;
               } else {
                  discriminator = SharedUtils.discriminatorOf(format, serializer.getDescriptor());
               }
            } else {
               // Ordinals follow ClassDiscriminatorMode: NONE, ALL_JSON_OBJECTS, POLYMORPHIC. Only
               // ALL_JSON_OBJECTS adds a discriminator to plain serializers, and then only for
               // class or object kinds, so lists, maps and primitives stay unmarked.
               switch (discriminatorMode.ordinal()) {
                  case 0:
                     discriminator = null;
                     break;
                  case 1:
                     SerialKind kind = serializer.getDescriptor().getKind();
                     if (!Equality.areEqual(kind, StructureKinds.CLASS_KIND) && !Equality.areEqual(kind, StructureKinds.OBJECT_KIND)) {
                        discriminator = null;
                     } else {
                        discriminator = SharedUtils.discriminatorOf(format, serializer.getDescriptor());
                     }
                     break;
                  case 2:
                     discriminator = null;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
            }

            // The checks run before pendingKey and pendingName are set, so a failing check leaves
            // no half-set discriminator behind.
            if (!polymorphic) {
               if (discriminator != null) {
                  SharedUtils.checkDiscriminator(format, serializer, serializer, discriminator);
                  SharedUtils.checkKind(serializer.getDescriptor().getKind());
                  String serialName = serializer.getDescriptor().getSerialName();
                  this.pendingKey = discriminator;
                  this.pendingName = serialName;
               }

               serializer.serialize(this, value);
               return;
            }

            AbstractPolymorphicSerializer polymorphicSerializer = (AbstractPolymorphicSerializer) serializer;
            // This IllegalArgumentException is not a SerializationException, so the outer catch
            // turns it into an EncodingException.
            if (value == null) {
               throw new IllegalArgumentException("Value for serializer " + serializer.getDescriptor() + " should always be non-null.");
            }

            // Looks up the serializer for the value's runtime class. Its serial name, not the
            // declared base's, becomes the discriminator value, and that serializer writes the
            // body.
            SerializationStrategy actual = PolymorphicSerializerKt.findPolymorphicSerializer(polymorphicSerializer, this, value);
            if (discriminator != null) {
               SharedUtils.checkDiscriminator(format, serializer, actual, discriminator);
               SharedUtils.checkKind(actual.getDescriptor().getKind());
               this.pendingKey = discriminator;
               this.pendingName = actual.getDescriptor().getSerialName();
            }

            actual.serialize(this, value);
            return;
         } catch (SerializationException caught) {
            // Caught in the inner try so it is stored and thrown at the end, outside the outer
            // catch, and therefore never wrapped.
            failure = caught;
         }
      } catch (Exception error) {
         // Example: with serial name Foo and cause message boom, the message becomes
         // "Serialization of 'Foo' failed because of 'boom' exception in the encoder". A null
         // message reads "an exception".
         String message = error.getMessage();
         String serialName = serializer.getDescriptor().getSerialName();
         String subject;
         if (StringsKt.isBlank(serialName)) {
            subject = "";
         } else {
            subject = "of '" + serialName + "' ";
         }

         StringBuilder builder = new StringBuilder("Serialization ");
         builder.append(subject);
         builder.append("failed because of ");
         String cause;
         if (message == null) {
            cause = "an exception";
         } else {
            cause = "'" + message + "' exception";
         }

         builder.append(cause);
         builder.append(" in the encoder");
         throw new EncodingException(builder.toString(), null, error, 4);
      }

      throw failure;
   }

   /**
    * Writes whatever must come before element index in the current mode and sets stringMode for
    * the value that follows. Mode ordinals follow WriteMode: OBJ, LIST, MAP, POLY_OBJ.
    */
   public final void writeElementPrefix(SerialDescriptor descriptor, int index) {
      OutputComposer composer = this.composer;
      boolean quote = true;
      switch (this.mode.ordinal()) {
         // List: a comma before every element except the first.
         case 1:
            if (!composer.atStart) {
               composer.writeChar(',');
            }

            composer.nextItem();
            break;
         // Map elements alternate key and value by index. Key [a, 1, b, 2] shows it: index 0 at
         // start is a quoted key; 1 writes ": " and a raw value; 2 writes "," and a quoted key; 3
         // writes ": " again.
         case 2:
            if (!composer.atStart) {
               if (index % 2 == 0) {
                  composer.writeChar(',');
                  composer.nextItem();
               } else {
                  composer.writeChar(':');
                  composer.writeSpace();
                  quote = false;
               }

               this.stringMode = quote;
               return;
            }

            this.stringMode = true;
            composer.nextItem();
            break;
         // Polymorphic pair: index 0 is the type name written quoted, and index 1 is preceded by
         // ", " and written raw.
         case 3:
            if (index == 0) {
               this.stringMode = true;
            }

            if (index == 1) {
               composer.writeChar(',');
               composer.writeSpace();
               this.stringMode = false;
            }
            break;
         // Object: a comma unless first, then the quoted property name and ": ". The element names
         // are prepared by SharedUtils.prepareElementNames before they are looked up.
         default:
            if (!composer.atStart) {
               composer.writeChar(',');
            }

            composer.nextItem();
            SharedUtils.prepareElementNames(this.format, descriptor);
            this.writeQuoted(descriptor.getElementName(index));
            composer.writeChar(':');
            composer.writeSpace();
      }
   }

   @Override
   public final kotlinx.serialization.modules.SerializersModule getSerializersModule() {
      return this.format.json.getSerializersModule();
   }

   /**
    * Always returns true, so callers write every element they offer.
    */
   @Override
   public final boolean encodeElement(SerialDescriptor descriptor, int index) {
      this.writeElementPrefix(descriptor, index);
      return true;
   }

   public final void writeIntElement(int index, int value, SerialDescriptor descriptor) {
      this.writeElementPrefix(descriptor, index);
      this.encodeInt(value);
   }

   public final void writeQuoted(String value) {
      this.composer.writeString(value);
   }

   public final void endStructure(SerialDescriptor descriptor) {
      OutputComposer composer = this.composer;
      // Clearing atStart before closing matters to the enclosing structure: beginStructure of this
      // nested one had set it true, and without the reset the parent's next element would miss its
      // comma.
      composer.atStart = false;
      composer.writeChar(this.mode.end);
   }

   public final void writeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
      this.writeElementPrefix(descriptor, index);
      this.encodeSerializableValue(serializer, value);
   }
}
