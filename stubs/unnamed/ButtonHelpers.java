// Stand-in for Compose's Button: an Android Button whose label is set by its content.
package unnamed;

import android.widget.Button;
import kotlin.jvm.functions.Function0;

public final class ButtonHelpers {
    private ButtonHelpers() {
    }

    public static void button(Function0 onClick, UiModifier modifier, String description, float minHeight, Paddings contentPadding,
                              BinaryFunction content, GroupComposer composer, int changed, int defaults) {
        // changed and defaults are ignored and the view is updated on every call, whereas Compose
        // can skip a Button whose inputs are unchanged.
        UiNode node = composer.leaf(128, Button::new);
        Button button = (Button) node.view;
        float d = button.getResources().getDisplayMetrics().density;
        button.setAllCaps(false);
        button.setOnClickListener(v -> onClick.invoke());
        button.setContentDescription(description);
        button.setMinHeight(Math.round(minHeight * d));
        button.setMinimumHeight(Math.round(minHeight * d));
        button.setPaddingRelative(Math.round(contentPadding.start * d), Math.round(contentPadding.top * d),
                Math.round(contentPadding.end * d), Math.round(contentPadding.bottom * d));
        node.updateModifier(modifier);
        content.invoke(composer, 0);
        composer.endGroup(true);
    }
}
