/*
 * Function3 that does one of six jobs, chosen by the variant byte. Variants 0 and 1 are layout
 * measure blocks: they measure the child with constraints adjusted by twice a 10-unit padding and
 * report a size shrunk by that amount on one axis. Variants 2 and 3 only check or unbox their
 * arguments and return Unit. Variant 4 and the default are composable bodies that draw "<" and ">"
 * at 22 sp, or skip.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TripleFunction implements Function3<Object, Object, Object, Object> {
   public final byte variant;

   public TripleFunction(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      byte variant = this.variant;
      EmptyLines lines = EmptyLines.INSTANCE;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            Measuring scope = (Measuring)first;
            MeasurableItem measurable = (MeasurableItem)second;
            ConstraintsBox constraints = (ConstraintsBox)third;
            // Example: if roundToPx returns 10, then doubled is 20. A measured width of 120 yields
            // a layout 100 wide, and the placed height passes through unchanged.
            int padding = scope.roundToPx(10.0F);
            long constraintsValue = constraints.value;
            int doubled = padding << 1;
            Placed placed = measurable.measure(ConstraintsUtils.offset(doubled, 0, constraintsValue));
            int height = placed.height;
            // The width shrinks by twice the padding, and the PlacementAction receives the padding
            // with variant 1.
            return scope.layout(placed.width - doubled, height, lines, new PlacementAction(placed, padding, (byte)1));
         }
         case 1: {
            Measuring scope = (Measuring)first;
            MeasurableItem measurable = (MeasurableItem)second;
            ConstraintsBox constraints = (ConstraintsBox)third;
            int padding = scope.roundToPx(10.0F);
            long constraintsValue = constraints.value;
            int doubled = padding << 1;
            // Same as variant 0 but on the height axis. A measured height of 80 with padding 10
            // reports 60, the width passes through, and the action gets variant 0.
            Placed placed = measurable.measure(ConstraintsUtils.offset(0, doubled, constraintsValue));
            int height = placed.height - doubled;
            return scope.layout(placed.width, height, lines, new PlacementAction(placed, padding, (byte)0));
         }
         // Each argument is checked to be a non-null Integer and nothing else happens.
         case 2:
            ((Integer)first).getClass();
            ((Integer)second).getClass();
            ((Integer)third).getClass();
            return unit;
         // Unboxing throws NullPointerException on a null first or second argument, and the third
         // is null-checked as a Handle.
         case 3:
            ((Integer)first).intValue();
            ((Integer)second).intValue();
            ((Handle)third).getClass();
            return unit;
         case 4: {
            ContentScope scope = (ContentScope)first;
            ComposeContext composer = (ComposeContext)second;
            int flags = (Integer)third;
            scope.getClass();
            // shouldRender receives bit 0 of flags and whether bits 0 and 4 differ from "bit 4
            // alone". Flags 16 gives (0, false) and flags 17 gives (1, true). When it returns
            // false, the text is skipped.
            if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
               TextViews.text(
                  "<",
                  null,
                  TextStyles.DEFAULT,
                  Units.sp(22),
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  24582,
                  0,
                  262122
               );
            } else {
               composer.skip();
            }

            return unit;
         }
         // Matches variant 4 except that it draws ">"; every variant from 5 up lands here.
         default: {
            ContentScope scope = (ContentScope)first;
            ComposeContext composer = (ComposeContext)second;
            int flags = (Integer)third;
            scope.getClass();
            if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
               TextViews.text(
                  ">",
                  null,
                  TextStyles.DEFAULT,
                  Units.sp(22),
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  24582,
                  0,
                  262122
               );
            } else {
               composer.skip();
            }

            return unit;
         }
      }
   }
}
