/*
 * Single Step whose apply does one of many small unrelated jobs, chosen by the variant byte that
 * is fixed at construction. Each case casts the input to the type it expects; casting the wrong
 * type throws ClassCastException. Some cases return Unit, some a value, one draws, one reads a
 * database table. Any throwable, checked ones included, is passed on from apply without being
 * wrapped.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class SwitchFunction implements Step {
   public final byte variant;

   /**
    * The argument is not used; the variant is always 29, which matches no case, so apply takes the
    * default branch and returns the Producer's produced value.
    */
   public SwitchFunction(int ignored) {
      this.variant = (byte)29;
   }

   @Override
   public final Object apply(Object input) {
      try {
         byte variant = this.variant;
         ModifierNode modifierNode = null;
         Object found = null;
         Unit unit = Unit.INSTANCE;
         switch (variant) {
            case 0: {
               StateEntry entry = (StateEntry)input;
               // The result is false only for a non-null entry in state 2; a null entry gives true.
               return !(entry != null && entry.state == 2);
            }
            case 1:
            // Variants 1 and 2 only cast the input to PropertyReceiver and return Unit.
            case 2: {
               PropertyReceiver receiver = (PropertyReceiver)input;
               return unit;
            }
            // Casts the input to Producer and always returns true without calling it.
            case 3: {
               Producer producer = (Producer)input;
               return Boolean.TRUE;
            }
            // Variants 4 and 6 share the same conversion through Converters.convert.
            case 4:
               return Converters.convert((Convertible)input);
            // Identity apart from the cast check.
            case 5:
               return (StateValue)input;
            case 6:
               return Converters.convert((Convertible)input);
            // Only checks that the input is a non-null Integer, since getClass throws
            // NullPointerException on null, then yields Unit.
            case 7:
               ((Integer)input).getClass();
               return unit;
            // Draws a framed outline in the scope. unitPx is one STANDARD size in pixels, and
            // every inset, stroke and corner is scaled from it. The frame uses a two-stop diagonal
            // gradient from the origin to the full size. Four edge lines with different alphas
            // follow, then a thin inner outline.
            case 8: {
               DrawingScope scope = (DrawingScope)input;
               scope.getClass();
               float unitPx = scope.toPx(Sizes.STANDARD);
               ColorValue[] stops = new ColorValue[2];
               long startColor = CommonUtils.color(4286203172L);
               stops[0] = new ColorValue(startColor);
               long endColor = CommonUtils.color(4281603851L);
               stops[1] = new ColorValue(endColor);
               List gradientColors = SharedUtils.listOf(stops);
               // Offsets and sizes pack two float bit patterns into one long: x in the high half, y in the low half.
               float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
               float height = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL));
               // Masking the low half with 0xffffffffL stops the sign bit of a negative y from
               // sign-extending over the x half.
               long gradientEnd = (long)Float.floatToRawIntBits(width) << 32
                     | Float.floatToRawIntBits(height) & 0xffffffffL;
               GradientBrush brush = new GradientBrush(gradientColors, 0L, gradientEnd);
               float halfUnit = unitPx / 2.0F;
               // A stroke is centred on the rect edge, so shifting by half the stroke and
               // shrinking by a full stroke keeps it inside the bounds. Example: size 100x60,
               // unitPx 8 gives offset (4, 4) and size 92x52, so the stroke spans 0..100 by 0..60.
               long frameOffset = (long)Float.floatToRawIntBits(halfUnit) << 32 | Float.floatToRawIntBits(halfUnit) & 0xffffffffL;
               float frameWidth = Float.intBitsToFloat((int)(scope.getSize() >> 32)) - unitPx;
               float frameHeight = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) - unitPx;
               long frameSize = (long)Float.floatToRawIntBits(frameWidth) << 32 | Float.floatToRawIntBits(frameHeight) & 0xffffffffL;
               float frameCorner = unitPx * 1.3F;
               DrawingScope.drawRoundRectBrush(scope, brush, frameOffset, frameSize,
                     (long)Float.floatToRawIntBits(frameCorner) << 32 | Float.floatToRawIntBits(frameCorner) & 0xffffffffL,
                     0.0F, new StrokeStyle(unitPx), 208);
               // Edge lines sit inset from their sides. The top and bottom lines run from x =
               // unitPx to width - unitPx. The left and right lines run from y = unitPx to height
               // - unitPx.
               float inset = unitPx * 0.18F;
               long topColor = ColorValue.withAlpha(0.8F, CommonUtils.color(4292913266L));
               long topStart = (long)Float.floatToRawIntBits(unitPx) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL;
               long topEnd = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32)) - unitPx) << 32
                     | Float.floatToRawIntBits(inset) & 0xffffffffL;
               float wideLine = inset * 1.4F;
               scope.drawLine(topColor, topStart, topEnd, wideLine);
               long leftColor = ColorValue.withAlpha(0.55F, CommonUtils.color(4292913266L));
               long leftStart = (long)Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(unitPx) & 0xffffffffL;
               float leftEndY = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) - unitPx;
               long leftEnd = (long)Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(leftEndY) & 0xffffffffL;
               float narrowLine = inset * 1.3F;
               scope.drawLine(leftColor, leftStart, leftEnd, narrowLine);
               long baseColor = ColorValue.BASE_COLOR;
               // The bottom and right lines are drawn from BASE_COLOR at lower alphas, while the
               // top and left use the other colour.
               long bottomColor = ColorValue.withAlpha(0.55F, baseColor);
               float bottomY = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) - inset;
               long bottomStartX = Float.floatToRawIntBits(unitPx);
               int bottomStartY = Float.floatToRawIntBits(bottomY);
               float bottomEndX = Float.intBitsToFloat((int)(scope.getSize() >> 32)) - unitPx;
               float bottomEndY = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) - inset;
               scope.drawLine(bottomColor, bottomStartX << 32 | bottomStartY & 0xffffffffL,
                     (long)Float.floatToRawIntBits(bottomEndX) << 32 | Float.floatToRawIntBits(bottomEndY) & 0xffffffffL,
                     wideLine);
               long rightColor = ColorValue.withAlpha(0.45F, baseColor);
               long rightX = Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32)) - inset);
               // The operands are in the opposite order but the packing is the same, with x in the
               // high half.
               long rightStart = Float.floatToRawIntBits(unitPx) & 0xffffffffL | rightX << 32;
               float rightEndX = Float.intBitsToFloat((int)(scope.getSize() >> 32)) - inset;
               float rightEndY = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) - unitPx;
               scope.drawLine(rightColor, rightStart,
                     (long)Float.floatToRawIntBits(rightEndX) << 32 | Float.floatToRawIntBits(rightEndY) & 0xffffffffL,
                     narrowLine);
               long innerColor = ColorValue.withAlpha(0.5F, baseColor);
               // Stroke width 3 at offset unitPx - 1.5 puts the inner edge at unitPx. Example:
               // unitPx 8 and width 100 give a rect from 6.5 to 93.5 whose stroke spans 5..8 and
               // 92..95. Its inner edge therefore meets the frame stroke's inner edge.
               float innerInset = unitPx - 1.5F;
               long innerInsetBits = Float.floatToRawIntBits(innerInset);
               long innerOffset = Float.floatToRawIntBits(innerInset) & 0xffffffffL | innerInsetBits << 32;
               float currentWidth = Float.intBitsToFloat((int)(scope.getSize() >> 32));
               float doubleUnit = 2.0F * unitPx;
               float innerHeight = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) - doubleUnit + 3.0F;
               long innerWidthBits = Float.floatToRawIntBits(currentWidth - doubleUnit + 3.0F);
               long innerSize = Float.floatToRawIntBits(innerHeight) & 0xffffffffL | innerWidthBits << 32;
               float innerCorner = 0.4F * unitPx;
               DrawingScope.drawRoundRectColor(scope, innerColor, innerOffset, innerSize,
                     (long)Float.floatToRawIntBits(innerCorner) << 32 | Float.floatToRawIntBits(innerCorner) & 0xffffffffL,
                     new StrokeStyle(3.0F), 224);
               return unit;
            }
            // Invokes the input and discards any result.
            case 9:
               ((Invokable)input).invoke();
               return unit;
            case 10:
            // Variants 10 and 23 only check the cast to Signal.
            case 23: {
               Signal signal = (Signal)input;
               return unit;
            }
            case 11: {
               LocalReader reader = (LocalReader)input;
               LocalKey contextKey = Locals.CONTEXT;
               reader.getClass();
               Object layout;
               // Devices reporting the android.software.leanback feature get TvLayout.DEFAULT;
               // every other device gets PhoneLayout.DEFAULT.
               if (!((Context)AppHelpers.readLocal(reader, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                  PhoneLayoutCompanion.INSTANCE.getClass();
                  layout = PhoneLayout.DEFAULT;
               } else {
                  layout = TvLayout.DEFAULT;
               }

               return layout;
            }
            // Variant 12 configures the receiver with argument 0; 13 only checks the cast.
            case 12:
               PropertyHelpers.configure((PropertyReceiver)input, 0);
               return unit;
            case 13: {
               PropertyReceiver receiver = (PropertyReceiver)input;
               return unit;
            }
            case 14:
               ((Placeholder)input).getClass();
               throw new ClassCastException();
            case 15:
               ((Placeholder)input).getClass();
               throw new ClassCastException();
            case 16: {
               Connection connection = (Connection)input;
               connection.getClass();
               // Builds one Completion per row from the seed and completedAtMillis columns, in row
               // order, and returns an empty list for an empty table. The statement is closed in
               // the finally block even when a read throws.
               Statement statement = connection.prepare("SELECT * FROM completions");
               ArrayList list;
               try {
                  int seedIndex = Support.columnIndexOf(statement, "seed");
                  int completedIndex = Support.columnIndexOf(statement, "completedAtMillis");
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long seed = statement.getLong(seedIndex);
                     long completedAt = statement.getLong(completedIndex);
                     list.add(new Completion(seed, completedAt));
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            // Null check only, since getClass throws NullPointerException on null.
            case 17:
               ((Long)input).getClass();
               return unit;
            case 18: {
               Node node = (Node)input;
               if (node instanceof ModifierNode) {
                  modifierNode = (ModifierNode)node;
                  found = modifierNode;
               }

               // Reports only when the node is a ModifierNode already marked deactivated; any
               // other node passes silently. Either way the result is Unit.
               if (found != null && modifierNode.isDeactivated) {
                  Errors.report("Apply is called on deactivated node " + node);
               }

               return unit;
            }
            // True for every item except ExcludedItem instances.
            case 19:
               return !((Item)input instanceof ExcludedItem);
            case 20: {
               ContextElement element = (ContextElement)input;
               // found is still null in this branch, so any element that is not a KeyedElement
               // yields null.
               return element instanceof KeyedElement ? (KeyedElement)element : found;
            }
            case 21:
               return CommonUtils.wrap(input);
            // Always true, whatever the entry's state.
            case 22: {
               StateEntry entry = (StateEntry)input;
               return Boolean.TRUE;
            }
            // Unboxing makes a null input throw NullPointerException; otherwise the same box is
            // returned.
            case 24: {
               Long value = (Long)input;
               value.longValue();
               return value;
            }
            case 25: {
               File file = (File)input;
               file.getClass();
               // getCanonicalFile resolves the path against the file system and may throw
               // IOException, which leaves apply through the catch below.
               String absolutePath = file.getCanonicalFile().getAbsolutePath();
               absolutePath.getClass();
               return new CanonicalPath(absolutePath);
            }
            // Identity with no cast.
            case 26:
               return input;
            // Variants 27 and 28 only check the cast to Trigger.
            case 27:
            case 28: {
               Trigger trigger = (Trigger)input;
               return unit;
            }
            // Reached for variant 29 and any other value with no case, and calls the Producer.
            default:
               return ((Producer)input).produce();
         }
      } catch (Throwable thrown) {
         // The IOException from variant 25, among other failures, leaves apply unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public SwitchFunction(byte variant) {
      this.variant = variant;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
