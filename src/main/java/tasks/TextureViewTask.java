package tasks;

import com.selvetra.crealityscan.widget.OBEGLTextureView;
import com.selvetra.crealityscan.widget.OsgMainApp;

import log.Logger;

/**
 * Runs on its own thread: with kind 1 the model in the view turns on its own for the given time,
 * then stops, so a recording shows it from every side.
 */
public final class TextureViewTask implements Runnable {
    public final OBEGLTextureView view;
    public final long durationMillis;
    public final int kind;

    public TextureViewTask(OBEGLTextureView view, long durationMillis, int kind) {
        this.view = view;
        this.durationMillis = durationMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        OsgMainApp osgMainApp = view.renderer.osgMainApp;
        if (osgMainApp == null) {
            Logger.e("TextureViewTask: mOsgMainApp is uninitialized!");
            return;
        }
        osgMainApp.setModelAutoRotate(kind == 1);
        try {
            Thread.sleep(durationMillis);
        } catch (InterruptedException e) {
            Logger.w("TextureViewTask interrupted");
        }
        // the view may have been released meanwhile
        if (view.renderer.osgMainApp != null) {
            view.renderer.osgMainApp.setModelAutoRotate(false);
        }
    }
}
