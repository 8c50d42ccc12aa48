/*
 * Deletes the whole projects directory, including the directory itself, then posts true to
 * deleteComplete. Because it uses postValue, it can run off the main thread.
 */
package projects;

import java.io.File;

public class ProjectClearTask implements Runnable {
    public final ProjectRepository repository;

    public ProjectClearTask(ProjectRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        ProjectStorage.deleteDirectory(new File(ProjectStorage.projectsDir));
        repository.deleteComplete.postValue(true);
    }
}
