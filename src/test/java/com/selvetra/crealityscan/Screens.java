package com.selvetra.crealityscan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the start and settings job tests share: tapping, waiting, following the next screen. */
public final class Screens {
    private Screens() {
    }

    /** Lets the main looper run what is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the main looper run. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The row at position, after laying out the list tall enough for every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity the screen started last (null if none), taken off the started list. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (worker threads post to it); 5 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The text of the app's last toast (its own view, layout ob_toast), "" before any. */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }
}
