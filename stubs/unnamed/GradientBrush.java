// Stand-in for Compose's linear gradient Brush: a list of ColorValue stops spread evenly from a
// start to an end offset, drawn with android.graphics.LinearGradient.
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

public class GradientBrush {
    public final Shader shader;

    protected GradientBrush(Shader shader) {
        this.shader = shader;
    }

    public GradientBrush(List colors, long start, long end) {
        this(new LinearGradient(Offset.x(start), Offset.y(start), Offset.x(end), Offset.y(end),
                argbs(colors), null, Shader.TileMode.CLAMP));
    }

    static int[] argbs(List colors) {
        int[] argbs = new int[colors.size()];
        for (int i = 0; i < argbs.length; i++) {
            argbs[i] = ColorValue.toArgb(((ColorValue) colors.get(i)).value);
        }
        return argbs;
    }
}
