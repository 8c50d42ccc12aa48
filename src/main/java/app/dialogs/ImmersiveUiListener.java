package app.dialogs;

import android.view.View;
import android.view.Window;

public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final Window window;

    public ImmersiveUiListener(Window window) {
        this.window = window;
    }

    // Hides the navigation bar again whenever the system bars change
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Fires on every visibility change, so the same fixed flags are applied again each time.
        this.window.getDecorView().setSystemUiVisibility(4866);
    }
}
