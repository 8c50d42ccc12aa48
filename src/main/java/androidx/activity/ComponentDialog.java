/*
 * Extends the platform dialog so it can report a lifecycle and route back presses through a
 * dispatcher. getLifecycleRegistry creates the registry lazily, onCreate, onStart and onStop feed
 * it events, and onStop drops it so the next use builds a fresh one. Every content-setting
 * override first tags the window's decor view with this dialog as lifecycle owner and
 * back-dispatcher owner, then lets the platform attach the content.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.selvetra.crealityscan.R;

import tasks.ActionByKind;

/**
 * Dialog that acts as a lifecycle owner and routes back presses through an
 * {@link OnBackPressedDispatcher}.
 */
public class ComponentDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner {
    /**
     * Null until first requested and again after onStop; go through getLifecycleRegistry, which
     * recreates it when null.
     */
    public LifecycleRegistry lifecycleRegistry;
    /**
     * Its fallback is ActionByKind kind 1, which runs the platform's own back handling.
     */
    public final OnBackPressedDispatcher backPressedDispatcher = new OnBackPressedDispatcher(new ActionByKind(this, 1));

    public ComponentDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        setViewTreeOwners();
        super.addContentView(view, params);
    }

    public final LifecycleRegistry getLifecycleRegistry() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry != null) {
            return registry;
        }
        LifecycleRegistry created = new LifecycleRegistry(this);
        this.lifecycleRegistry = created;
        return created;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.backPressedDispatcher;
    }

    @Override // android.app.Dialog
    public void onBackPressed() {
        // Super is not called here, so whether the dialog closes on back depends entirely on the
        // dispatcher.
        this.backPressedDispatcher.b();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        // Only ON_RESUME is sent; the registry steps through STARTED on the way, so observers also
        // receive ON_START.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override // android.app.Dialog
    public void onStop() {
        // The destroy event goes out before the field is cleared so observers still receive it;
        // observers added to the old registry are not carried over to the one built next.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override // android.app.Dialog
    public void setContentView(int layoutResId) {
        setViewTreeOwners();
        super.setContentView(layoutResId);
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        setViewTreeOwners();
        super.setContentView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        setViewTreeOwners();
        super.setContentView(view, params);
    }

    public final void setViewTreeOwners() {
        Window window = getWindow();
        window.getDecorView().setTag(R.id.view_tree_lifecycle_owner, this);
        Window dispatcherWindow = getWindow();
        View decorView = dispatcherWindow.getDecorView();
        decorView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
    }

    // Fallback run by the dispatcher: the platform's own back handling
    public static void dispatchSuperBackPressed(ComponentDialog dialog) {
        dialog.superOnBackPressed();
    }

    /**
     * An instance method is needed because the static helper above cannot call super itself; it
     * bypasses the dispatcher and runs Dialog's own back handling.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
