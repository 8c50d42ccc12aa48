/*
 * Handles the three controls of ShareMp4Dialog. Type 0 toggles the model's render mode and posts a
 * task that updates the icon and shows a toast. Type 1 records the model view for six seconds into
 * an MP4 beside the project. Any other type dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

import java.io.File;
import java.util.Objects;

import recorder.VideoRecordThread;
import log.Logger;

public final class Mp4ButtonClickListener implements View.OnClickListener {

    public final int type;

    public final ShareMp4Dialog dialog;

    public Mp4ButtonClickListener(ShareMp4Dialog shareMp4Dialog, int type) {
        this.type = type;
        this.dialog = shareMp4Dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                dialog.binding.eglvModelDisplay.switchModelResultRenderMode();
                dialog.binding.getRoot().post(new Mp4UiUpdateTask(dialog, 0));
                return;
            case 1:
                String recordingText = dialog.context.getString(R.string.recording);
                // The recording banner is posted to the root view, so it is applied on the UI
                // thread after this handler returns.
                dialog.binding.getRoot().post(new Mp4StateUiTask(dialog, recordingText, 1));
                // For example, path "/a/b" and name "scan" give "/a/b/scan.mp4".
                String videoPath = dialog.project.path + File.separator + dialog.project.name + ".mp4";
                OBEGLTextureView modelDisplay = dialog.binding.eglvModelDisplay;
                OBEGLTextureView.OsgRenderer osgRenderer = modelDisplay.renderer;
                // Throws at this point if the view has no renderer, before any recorder thread is
                // created.
                Objects.requireNonNull(osgRenderer);
                try {
                    // A non-null frameQueue marks a recording in progress, so a second tap only
                    // logs a warning and starts no new thread.
                    if (osgRenderer.frameQueue != null) {
                        Logger.warn("recording now, don't do it again!");
                    } else {
                        VideoRecordThread videoRecordThread = new VideoRecordThread(osgRenderer.viewWidth, osgRenderer.viewHeight, videoPath);
                        osgRenderer.frameQueue = videoRecordThread;
                        videoRecordThread.stopRequested = false;
                        videoRecordThread.start();
                        // streamRequested is set only after the thread is running, so frames are
                        // asked for once a consumer exists.
                        osgRenderer.streamRequested = true;
                    }
                } catch (Exception e) {
                    Logger.error("start recorder video failed:" + e.getMessage());
                }
                // Touch dispatch stays off until RecordingCountdownTimer.onFinish turns it back
                // on.
                modelDisplay.setDispatchTouchEvent(false);
                // Runs for 6000 ms with 1000 ms ticks; onFinish stops the recorder, shares the
                // file and dismisses the dialog.
                new RecordingCountdownTimer(dialog, 6000L, 1000L, videoPath).start();
                // One second later, Mp4UiUpdateTask type 1 starts a TextureViewTask thread on the
                // model view.
                dialog.binding.eglvModelDisplay.postDelayed(new Mp4UiUpdateTask(dialog, 1), 1000L);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
