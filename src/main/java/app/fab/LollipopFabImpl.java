/*
 * Builds the elevation animation for s and chooses its padding. j creates a StateListAnimator with
 * one entry per state set, installs it on s, and then calls s() when o() is true; h() calls s()
 * unconditionally. Each entry sets elevation at once and moves translationZ over 100 ms with the
 * interpolator d.x. d(Rect) and o() test the same two conditions, the flag l reached through t and
 * q(), so o() is true exactly when d(Rect) does not zero the padding.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d;

import java.util.ArrayList;
import java.util.List;

import shadow.ShadowDelegate;

public class LollipopFabImpl extends d {

    public LollipopFabImpl(FloatingActionButton view,
                           ShadowDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public void j(float elevation,
                  float hoveredFocusedTranslationZ,
                  float pressedTranslationZ) {
        // StateListAnimator uses the first added state set that matches, so this order decides
        // precedence: d.y gets pressedTranslationZ, then d.z, d.A and d.B share
        // hoveredFocusedTranslationZ.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(
                d.y,
                createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(
                d.z,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                d.A,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                d.B,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        // Elevation is set at once, then translationZ animates back to 0
        AnimatorSet set = new AnimatorSet();
        // Unlike createElevationAnimator, these steps run one after another, so translationZ
        // starts returning to 0 only after the elevation has been applied.
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0));
        animators.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0f).setDuration(100));
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(d.x);
        stateListAnimator.addState(
                d.C,
                set);

        // The d.D entry drops both elevation and translationZ to 0.
        stateListAnimator.addState(
                d.D,
                createElevationAnimator(0f, 0f));

        s.setStateListAnimator(stateListAnimator);

        if (o()) {
            s();
        }
    }

    @Override
    public float c() {
        return s.getElevation();
    }

    @Override
    public void g() {
    }

    @Override
    public void n(ColorStateList colors) {
    }

    @Override
    public void d(Rect padding) {
        // With l set, the superclass computes the padding. Otherwise, when q() is false, every
        // side gets half the size negated, truncated toward zero, so a size of 55 gives -27 on
        // each side. In the remaining case the padding is zero.
        if (((FloatingActionButton.b_2) t).this$0.l) {
            super.d(padding);
        } else if (!q()) {
            final int minPadding = (0 - s.getSizeDimension()) / 2;
            padding.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            padding.set(0, 0, 0, 0);
        }
    }

    @Override
    public void h() {
        s();
    }

    @Override
    public void i(int[] stateSet) {
    }

    @Override
    public boolean o() {
        return ((FloatingActionButton.b_2) t).this$0.l
                || !q();
    }

    @Override
    public void r() {
    }

    // Elevation is set at once while translationZ animates to the given value
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translationZ).setDuration(100));
        // The interpolator set on the AnimatorSet is applied to both child animators.
        set.setInterpolator(d.x);
        return set;
    }
}
