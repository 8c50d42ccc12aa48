/*
 * Sets the shared ProjectStorage paths when it is constructed and, as a ProjectActionCallback,
 * measures the projects folder when a calculation is reported successful. onComplete expects its
 * ProjectResult to be a ProjectCompleteTask.CompleteResult, because that is how it reaches the
 * repository whose modelSize receives each total.
 */
package projects;

import android.content.Context;

import java.io.File;


/**
 * On completion, sums everything under projectsDir and pushes formatted running totals to
 * modelSize.
 */
public class ProjectSizeCalculator extends ProjectActionCallback {
    public Context context;

    public ProjectSizeCalculator(Context context) {
        // getExternalFilesDir(null) must not return null here. appDir and projectsDir stay null
        // until an instance is built, and the tasks that read projectsDir depend on them.
        String absolutePath = context.getExternalFilesDir(null).getAbsolutePath();
        this.context = context;
        ProjectStorage.appDir = absolutePath + "/.ShapeCapture/";
        ProjectStorage.projectsDir = ProjectStorage.appDir + "Projects/";
    }

    @Override
    public void onComplete(boolean success, ProjectRepository.ProjectResult result) {
        // This static flag is shared with ProjectStorage.calculateSize. A call with false clears
        // it, and a walk that is already running then skips its remaining entries.
        ProjectStorage.sizeCalcRunning = success;
        if (success) {
            ProjectStorage.SizeCallback sizeCallback = new ProjectStorage.SizeCallback() {
                @Override
                public void onSize(String size) {
                    ((ProjectCompleteTask.CompleteResult)result).task.repository.modelSize.postValue(size);
                }
            };
            File file = new File(ProjectStorage.projectsDir);
            if (!file.exists() || file.listFiles().length == 0) {
                ((ProjectCompleteTask.CompleteResult)result).task.repository.modelSize.postValue("0B");
            }
            long len = 0;
            if (file.isDirectory()) {
                for (File ff : file.listFiles()) {
                    if (!ProjectStorage.sizeCalcRunning) {
                        continue;
                    }
                    if (ff.isDirectory()) {
                        for (File f : ff.listFiles()) {
                            if (!ProjectStorage.sizeCalcRunning) {
                                break;
                            }
                            len += ProjectStorage.calculateSize(f, len, sizeCallback);
                        }
                    } else if (ff.isFile() && ProjectStorage.sizeCalcRunning && ff.exists()) {
                        len += ff.length();
                    }
                    sizeCallback.onSize(ProjectStorage.formatSize(len));
                }
            }
        }
    }
}
