// Stand-in for Compose's LayoutNode: a node of the UI tree held as an Android view. A layout
// node gets its view from its measure policy (config); a leaf is given its widget. The modifier
// becomes the view's margins, padding, background, clip and scrolling; sizes, fills and weights
// become its layout params in the parent's layout.
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class UiNode extends NodeBase {
    public LocalValues layoutDirection;
    public final NodeList chain = new NodeList();
    public LayoutSource measureHelper;
    public View owner;
    public Config config;
    public StateRef stateRef;
    UiNode parent;
    // The view put in the parent, and the layout the children go in (null for a leaf).
    View view;
    ViewGroup content;
    private UiModifier modifier = EmptyModifier.INSTANCE;
    private MeasureConfig density;
    Semantics semantics;
    private final int[] margins = new int[4];
    private boolean padded;

    public UiNode getParent() {
        return parent;
    }

    void setView(View view) {
        this.view = view;
    }

    public void setMeasurePolicy(MeasureConfig density) {
        this.density = density;
    }

    public void setSemantics(Semantics semantics) {
        this.semantics = semantics;
    }

    // The measure policy changed: a layout node builds its layout from it the first time.
    public void invalidateMeasurements() {
        if (config == null) {
            return;
        }
        if (content == null) {
            content = config.createView(owner.getContext());
            view = content;
        }
        config.configure(content);
        view.requestLayout();
    }

    public void invalidateLayout() {
        if (view != null) {
            view.requestLayout();
        }
    }

    // Views keep no semantics tree of their own.
    public void invalidateSemantics() {
    }

    private float density() {
        return density != null ? density.density : owner.getResources().getDisplayMetrics().density;
    }

    // Compose's Canvas: a view whose onDraw hands a DrawScope over its canvas to the block; the
    // states the block reads redraw the view when they change.
    static final class DrawView extends View {
        private Step block;
        private final Runnable redraw = this::invalidate;

        DrawView(android.content.Context context) {
            super(context);
        }

        void setBlock(Step block) {
            if (this.block != block) {
                this.block = block;
                invalidate();
            }
        }

        @Override
        protected void onDraw(android.graphics.Canvas canvas) {
            Runnable reader = MutableValue.reader;
            MutableValue.reader = redraw;
            try {
                block.invoke(new DrawScope(canvas, Offset.pack(getWidth(), getHeight()), getResources().getDisplayMetrics().density));
            } finally {
                MutableValue.reader = reader;
            }
        }
    }

    private ArrayList<UiModifier> elements() {
        ArrayList<UiModifier> elements = new ArrayList<>();
        modifier.collect(elements);
        return elements;
    }

    /**
     * Positioned callbacks are called here with the view, once per modifier update and before any
     * layout, while Compose calls them after layout with the node's coordinates.
     */
    public void updateModifier(UiModifier modifier) {
        this.modifier = modifier;
        float d = density();
        int[] padding = new int[4];
        java.util.Arrays.fill(margins, 0);
        float clip = 0f;
        Drawable background = null;
        for (UiModifier element : elements()) {
            if (element instanceof Paddings) {
                Paddings p = (Paddings) element;
                int[] target = background == null ? margins : padding;
                target[0] += Math.round(p.start * d);
                target[1] += Math.round(p.top * d);
                target[2] += Math.round(p.end * d);
                target[3] += Math.round(p.bottom * d);
            } else if (element instanceof OutlineShape) {
                clip = Math.max(clip, ((OutlineShape) element).cornerRadius() * d);
            } else if (element instanceof BackgroundModifier) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ColorValue.toArgb(((BackgroundModifier) element).color));
                drawable.setCornerRadius(Math.max(clip, ((BackgroundModifier) element).shape.cornerRadius() * d));
                // Each background replaces any earlier one, so only the last is drawn; in Compose
                // every background modifier draws, each stacked over the ones before it.
                background = drawable;
            } else if (element instanceof Layers) {
                background = ((Layers) element).drawable(d);
            } else if (element instanceof ScrollableModifier && !(view instanceof ScrollView)) {
                ScrollableModifier scrollable = (ScrollableModifier) element;
                ScrollView scroll = new ScrollView(owner.getContext());
                scroll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrollable.state.value = y);
                scroll.post(() -> scroll.scrollTo(0, scrollable.state.value));
                view = scroll;
            } else if (element instanceof InsetSpec) {
                view.setFitsSystemWindows(true);
            } else if (element instanceof PointerInput) {
                ((PointerInput) element).attach(view);
            } else if (element instanceof OnPositioned) {
                ((OnPositioned) element).callback.invoke(view);
            }
        }
        if (background != null) {
            view.setBackground(background);
            // Clipping happens only when a background is set, through that background's outline,
            // and covers the whole view; in Compose a clip modifier clips the content after it
            // even when there is no background.
            view.setClipToOutline(clip > 0f);
        }
        if (padded || padding[0] + padding[1] + padding[2] + padding[3] > 0) {
            view.setPaddingRelative(padding[0], padding[1], padding[2], padding[3]);
            padded = true;
        }
    }

    // This node's layout params in parent, the view of owner (null at the top), at position.
    ViewGroup.LayoutParams layoutParams(ViewGroup parent, UiNode owner, int position) {
        float d = density();
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float weight = 0f;
        for (UiModifier element : elements()) {
            if (element instanceof SizeValue) {
                SizeValue size = (SizeValue) element;
                width = Float.isNaN(size.width) ? width : Math.round(size.width * d);
                height = Float.isNaN(size.height) ? height : Math.round(size.height * d);
            } else if (element instanceof FillModifier) {
                width = ((FillModifier) element).width ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                height = ((FillModifier) element).height ? ViewGroup.LayoutParams.MATCH_PARENT : height;
            } else if (element instanceof WeightModifier) {
                weight = ((WeightModifier) element).weight;
            }
        }
        // As in Compose, a layout whose children fill it or share its space by weight takes all
        // the room its parent gives.
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            ViewGroup.LayoutParams child = content.getChildAt(i).getLayoutParams();
            boolean weighted = child instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) child).weight > 0f;
            boolean horizontal = content instanceof LinearLayout && ((LinearLayout) content).getOrientation() == LinearLayout.HORIZONTAL;
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT && (child.width == ViewGroup.LayoutParams.MATCH_PARENT || weighted && horizontal)) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT && (child.height == ViewGroup.LayoutParams.MATCH_PARENT || weighted && !horizontal)) {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        ViewGroup.MarginLayoutParams params;
        int space = owner == null || position == 0 ? 0 : Math.round(owner.config.spacing() * d);
        if (parent instanceof LinearLayout) {
            boolean vertical = ((LinearLayout) parent).getOrientation() == LinearLayout.VERTICAL;
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(
                    weight > 0f && !vertical ? 0 : width, weight > 0f && vertical ? 0 : height, weight);
            linear.setMarginsRelative(margins[0] + (vertical ? 0 : space), margins[1] + (vertical ? space : 0), margins[2], margins[3]);
            return linear;
        } else if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(width, height, owner == null ? -1 : owner.config.gravity);
        } else {
            params = new ViewGroup.MarginLayoutParams(width, height);
        }
        params.setMarginsRelative(margins[0], margins[1], margins[2], margins[3]);
        return params;
    }
}
