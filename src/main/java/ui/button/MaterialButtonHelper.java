/*
 * Builds and updates the background drawable of a MaterialButton from the configuration held in
 * its fields. createBackground builds a RippleDrawable whose content is an InsetDrawable around a
 * two-layer LayerDrawable. Layer 0 is a transparent shape carrying only a stroke, layer 1 is the
 * tinted fill with stroke and elevation, and the mask is a white shape. The getters find these
 * drawables by position inside layerDrawable, so they return null until createBackground has run.
 * setShapeAppearance and refreshStroke push later changes through those getters. Fields such as
 * insets, stroke, tint and ripple colour are read by createBackground, so they must be set before
 * it runs.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.google.android.material.button.MaterialButton;

import common.ToastUtils;
import compat.ObjectSelectorPopup;
import compat.ViewAnimator;
import drawable.DrawableTint;
import ripple.RippleColors;
import shape.MaterialShapeDrawable;
import shape.MessageDialog;
import shape.PopupHolder;

import java.util.WeakHashMap;

public class MaterialButtonHelper {

    /**
     * When true, the stroke-only layer's stroke colour is the theme's colorSurface resolved from
     * the button; otherwise it is 0.
     */
    public boolean useSurfaceColor;
    public boolean built;
    public boolean pending;
    public PopupHolder shapeAppearance;
    public final MaterialButton button;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int elevation;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public int unusedSize;

    public boolean toggleable;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public Drawable maskDrawable;
    /**
     * Holds the RippleDrawable set as the button's background; every getter navigates from here.
     */
    public LayerDrawable layerDrawable;

    public MaterialButtonHelper(MaterialButton button, PopupHolder shapeAppearance) {
        this.useSurfaceColor = false;
        this.built = false;
        this.pending = false;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * The new model is stored for future backgrounds and also applied to any drawables that
     * already exist. The fill and stroke layers get it through their state and are then
     * invalidated so they redraw.
     */
    public void setShapeAppearance(PopupHolder shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getFillDrawable() != null) {
            MaterialShapeDrawable fillDrawable = getFillDrawable();
            fillDrawable.drawableState.shapeAppearanceModel = shapeAppearance;
            fillDrawable.invalidateSelf();
        }
        if (getStrokeDrawable() != null) {
            MaterialShapeDrawable strokeDrawable = getStrokeDrawable();
            strokeDrawable.drawableState.shapeAppearanceModel = shapeAppearance;
            strokeDrawable.invalidateSelf();
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public MessageDialog getShapeDrawable() {
        // With more than two ripple layers this returns layer 2, with exactly two it returns layer
        // 1, and with fewer it returns null.
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1
                ? (MessageDialog) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1))
                : null;
    }

    public MaterialShapeDrawable getFillDrawable() {
        return this.findLayerDrawable(false);
    }

    public final MaterialShapeDrawable findLayerDrawable(boolean stroke) {
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0) {
            // Layer 0 of the ripple is the InsetDrawable; its inner LayerDrawable holds the
            // stroke-only shape at index 0 and the fill at index 1.
            LayerDrawable layerDrawable = (LayerDrawable)((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable();
            return (MaterialShapeDrawable)layerDrawable.getDrawable(stroke ? 0 : 1);
        } else {
            return null;
        }
    }

    public final MaterialShapeDrawable getStrokeDrawable() {
        return this.findLayerDrawable(true);
    }

    public final void refreshStroke() {
        MaterialShapeDrawable fillDrawable = this.getFillDrawable();
        MaterialShapeDrawable strokeDrawable = this.getStrokeDrawable();
        if (fillDrawable != null) {
            // The fill gets the configured stroke colour, while the stroke-only layer gets the
            // same width with the surface colour or 0, matching createBackground.
            fillDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (strokeDrawable != null) {
                int strokeWidth = this.strokeWidth;
                int unusedSize = this.useSurfaceColor ?
                        ToastUtils.resolveColor(this.button, R.attr.colorSurface)
                        : 0;
                strokeDrawable.setStrokeColor(strokeWidth, unusedSize);
            }
        }
    }

    public final void updatePadding(int top, int bottom) {
        MaterialButton materialButtonh = this.button;
        WeakHashMap<View, ViewAnimator> animators = ObjectSelectorPopup.animators;
        int paddingStart = ObjectSelectorPopup.UpgradeListener.getPaddingStart(materialButtonh);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ObjectSelectorPopup.UpgradeListener.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are kept so that padding shifts only by the change. For example, top
        // padding 12 with old inset 6 and new top 10 becomes 16.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // When built is false, the background is recreated so the InsetDrawable uses the new
        // insets.
        if (!this.built) {
            this.createBackground();
        }

        ObjectSelectorPopup.UpgradeListener.setPaddingRelative(this.button, paddingStart, paddingTop
                + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void createBackground() {
        MaterialButton materialButton = this.button;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        materialShapeDrawable.initElevationOverlay(this.button.getContext());
        DrawableTint.setTintList(materialShapeDrawable, this.backgroundTint);
        if (this.tintMode != null) {
            DrawableTint.setTintMode(materialShapeDrawable, this.tintMode);
        }

        materialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 makes this layer's fill transparent, so it contributes only its stroke.
        materialShapeDrawable2.setTint(0);
        materialShapeDrawable2.setStrokeColor(this.strokeWidth, this.useSurfaceColor ? ToastUtils.resolveColor(this.button, R.attr.colorSurface) : 0);
        this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint -1 is opaque white, so the ripple is bounded by the whole shape.
        DrawableTint.setTint(this.maskDrawable, -1);
        ColorStateList rippleColor = RippleColors.sanitize(this.rippleColor);
        Drawable[] layers = new Drawable[] {materialShapeDrawable2, materialShapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        InsetDrawable insetDrawable = new InsetDrawable((Drawable)layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        // The ripple is stored in layerDrawable before the fill is looked up below. That lookup
        // therefore finds the fill drawable created above, which then receives the elevation.
        materialButton.setInternalBackground((Drawable)(this.layerDrawable = new RippleDrawable(rippleColor, (Drawable)insetDrawable, this.maskDrawable)));
        materialShapeDrawable = this.getFillDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(this.elevation);
        }

    }
}
