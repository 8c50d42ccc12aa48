/*
 * When a compressed model file for sharing arrives, resets the share icon tint and closes the
 * compressing dialog, then starts sharing the file in pair.second. A null file ends after the UI
 * reset, and the pair's string is not used.
 */
package app.listeners;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

import java.io.File;

import util.FileSharer;

/**
 * 模型文件分享监听
 */
public class ProjectDisplayShareObserver implements Observer<Pair<String, File>> {

    private final ProjectDisplayActivity activity;

    public ProjectDisplayShareObserver(ProjectDisplayActivity projectDisplayActivity) {
        activity = projectDisplayActivity;
    }

    @Override
    public void onChanged(Pair<String, File> pair) {
        activity.binding.projectDisplayHeader.ivShare.setColorFilter(activity.getColor(R.color.model_unchecked_color));
        activity.fileCompressingDialog.dismiss();
        File compressedFile = pair.second;
        if (compressedFile != null) {
            FileSharer.share(activity, compressedFile);
        }
    }
}
