// Stand-in for Compose's radial gradient Brush, drawn with android.graphics.RadialGradient.
package unnamed;

import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.List;

public final class RadialBrush extends GradientBrush {
    public RadialBrush(List colors, long center, float radius) {
        super(new RadialGradient(Offset.x(center), Offset.y(center), radius, argbs(colors), null, Shader.TileMode.CLAMP));
    }
}
