/*
 * Recursively deletes one project directory and, when a listener was given, reports the result to
 * it. deleteDirectory's return value is not read and deleteResult is fixed at true, so the
 * listener always receives true. A null listener only skips the callback.
 */
package projects;

import java.io.File;

import log.Logger;

public class ProjectDeleteTask implements Runnable {
    public final ProjectRepository repository;
    public final String projectPath;
    public final ProjectRepository.ProjectDeleteListener callback;

    public ProjectDeleteTask(ProjectRepository repository, String projectPath, ProjectRepository.ProjectDeleteListener listener) {
        this.repository = repository;
        this.projectPath = projectPath;
        this.callback = listener;
    }

    @Override
    public void run() {
        ProjectStorage.deleteDirectory(new File(projectPath));
        boolean deleteResult = true;
        Logger.debug("deleteProject run: deleteResult[" + deleteResult + "], null != callback[" + (null != callback) + "]");
        if (null != callback) {
            Logger.debug("deleteProject run: callback delete result[" + deleteResult + "]");
            callback.onDeleted(deleteResult);
        }
    }
}
