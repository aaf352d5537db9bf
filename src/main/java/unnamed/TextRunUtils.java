/*
 * Thin static wrappers over Android text APIs: the first glyph's font, the view translation value
 * stored under android:text, and shaping of a single space.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class TextRunUtils {
   public static Font firstFont(PositionedGlyphs glyphs) {
      // Reads glyph index 0, so the shaped run must contain at least one glyph.
      return glyphs.getFont(0);
   }

   public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
      return response.getValue("android:text");
   }

   public static PositionedGlyphs shapeSpace(Paint paint) {
      // Shapes the one-character run " " with the context equal to the text, laid out
      // left-to-right starting at x 0, y 0, using the paint's settings.
      return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
   }
}
