/*
 * Ends a model-view recording when its countdown runs out; onTick is empty, so only onFinish does
 * any work. It restores touch, stops rotation and frame streaming, and stops the
 * VideoRecordThread. It then passes the MP4 at filePath to FileSharer, restores the dialog's
 * controls and dismisses the dialog.
 */
package app.dialogs;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.selvetra.crealityscan.widget.OBEGLTextureView;

import java.io.File;

import recorder.VideoRecordThread;
import util.FileSharer;
import log.Logger;

public class RecordingCountdownTimer extends CountDownTimer {

    public final ShareMp4Dialog dialog;

    public final String filePath;

    public RecordingCountdownTimer(ShareMp4Dialog shareMp4Dialog, long millisInFuture, long countDownInterval, String filePath) {
        super(millisInFuture, countDownInterval);
        this.dialog = shareMp4Dialog;
        this.filePath = filePath;
    }

    @Override
    public void onFinish() {
        OBEGLTextureView modelDisplay = dialog.binding.eglvModelDisplay;
        modelDisplay.setDispatchTouchEvent(true);
        OBEGLTextureView.OsgRenderer osgRenderer = modelDisplay.renderer;
        // The turntable is stopped before the thread is told to stop, so no new frames are
        // requested.
        osgRenderer.osgMainApp.setModelAutoRotate(false);
        // streamRequested is cleared before stopRequested is set, so the renderer stops sending
        // frames before the consumer thread winds down.
        osgRenderer.streamRequested = false;
        VideoRecordThread videoRecordThread = osgRenderer.frameQueue;
        if (videoRecordThread != null) {
            videoRecordThread.stopRequested = true;
            try {
                // Waits at most 300 ms for the thread. If it is still running, frameQueue is
                // cleared anyway and sharing goes ahead.
                videoRecordThread.join(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            osgRenderer.frameQueue = null;
        }
        // An empty or null path only logs an error; the UI is still restored and the dialog
        // dismissed.
        if (TextUtils.isEmpty(filePath)) {
            Logger.error("Share to third party failed: empty file path!");
        } else {
            FileSharer.share(dialog.context, new File(filePath));
        }
        dialog.binding.getRoot().post(new Mp4UiUpdateTask(dialog, 4));
        dialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
