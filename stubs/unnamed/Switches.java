// Stand-in for Compose's Switch: an Android Switch; a toggle hands the new state to
// onCheckedChange, a state set by composition does not.
package unnamed;

import android.widget.Switch;

public final class Switches {
    private Switches() {
    }

    public static void toggle(boolean checked, Action1 onCheckedChange, UiModifier modifier, boolean changedOnly, SwitchPalette colors,
                              GroupComposer composer, int changed) {
        UiNode node = composer.leaf(130, Switch::new);
        Switch toggle = (Switch) node.view;
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(checked);
        toggle.setThumbTintList(colors.tint(0));
        toggle.setTrackTintList(colors.tint(1));
        toggle.setOnCheckedChangeListener((view, isChecked) -> onCheckedChange.invoke(isChecked));
        node.updateModifier(modifier);
        composer.endGroup(true);
    }
}
