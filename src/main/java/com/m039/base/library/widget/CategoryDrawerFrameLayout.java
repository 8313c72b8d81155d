/*
 * Turns a CategoryDrawerFrameLayout's XML attributes into a CategoryDrawerView.Config when the
 * view is inflated. It reads booleans and floats directly, and two switch helpers map the integer
 * panel-type and position attributes to enum values. Only the attribute-set constructor builds the
 * config; the code-only constructor leaves it null, so getConfig returns null for views created
 * without attributes.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.m039.base.library.resources.ResourceIds;

public class CategoryDrawerFrameLayout extends FrameLayout {

    CategoryDrawerView.Config config = null;

    public CategoryDrawerFrameLayout(Context context) {
        super(context);
    }

    public CategoryDrawerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final CategoryDrawerView.ConfigBuilder builder = new CategoryDrawerView.ConfigBuilder();

        // Attributes are read by index within this styleable: 0 is the panel type, 1 the drawer
        // position, and 2 to 6 the flags and fractions set just below.
        final TypedArray array =
                context.obtainStyledAttributes(attrs, ResourceIds.Styleable.CategoryDrawerFrameLayout);

        // Defaults apply when an attribute is absent; a missing size fraction gives -1.0 and a
        // missing shadow alpha gives 0.3, while the anchor is always ABOVE.
        builder
        .setOpenByDefault(array.getBoolean(2, false))
        .setSpacingEnabled(array.getBoolean(3, false))
        .setOverlay(array.getBoolean(4, false))
        .setSizeFraction(array.getFloat(5, -1.0F))
        .setShadowAlpha(array.getFloat(6, 0.3F))
        .setAnchor(CategoryDrawerView.Config.Anchor.ABOVE);

        setPanelType(builder, array);
        setDrawerPosition(builder, array);

        // The array is recycled only after both helpers have read from it, since they take their
        // values from this same array.
        array.recycle();

        config = builder.build();
    }

    private void setPanelType(CategoryDrawerView.ConfigBuilder builder, TypedArray array) {
        CategoryDrawerView.Config.PanelMode panelMode;
        // A missing attribute gives -1, which falls to ONE_PANEL, as do 0 and any value above 7;
        // for example, 3 selects THREE_PANEL.
        final int value = array.getInt(0, -1);
        switch (value) {
            case 1:
                panelMode = CategoryDrawerView.Config.PanelMode.TWO_PANEL;
                break;
            case 2:
                panelMode = CategoryDrawerView.Config.PanelMode.ANIMATED_TWO_PANEL;
                break;
            case 3:
                panelMode = CategoryDrawerView.Config.PanelMode.THREE_PANEL;
                break;
            case 4:
                panelMode = CategoryDrawerView.Config.PanelMode.MULTI_PANEL;
                break;
            case 5:
                panelMode = CategoryDrawerView.Config.PanelMode.MULTI_PANEL_PSYCHOLOGY;
                break;
            case 6:
                panelMode = CategoryDrawerView.Config.PanelMode.MAXIM;
                break;
            case 7:
                panelMode = CategoryDrawerView.Config.PanelMode.MARIE_CLAIRE;
                break;
            default:
                panelMode = CategoryDrawerView.Config.PanelMode.ONE_PANEL;
                break;
        }
        builder.setPanelMode(panelMode);
    }

    private void setDrawerPosition(CategoryDrawerView.ConfigBuilder builder, TypedArray array) {
        CategoryDrawerView.Config.Edge edge;
        // Value 1 has no case, so it lands on TOP together with a missing attribute (-1) and
        // unknown values; for example, 3 selects RIGHT.
        final int value = array.getInt(1, -1);
        switch (value) {
            case 0:
                edge = CategoryDrawerView.Config.Edge.BOTTOM;
                break;
            case 2:
                edge = CategoryDrawerView.Config.Edge.LEFT;
                break;
            case 3:
                edge = CategoryDrawerView.Config.Edge.RIGHT;
                break;
            default:
                edge = CategoryDrawerView.Config.Edge.TOP;
                break;
        }
        builder.setSide(edge);
    }

    public CategoryDrawerView.Config getConfig() {
        return config;
    }
}
