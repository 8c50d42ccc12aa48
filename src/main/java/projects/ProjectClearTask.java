package projects;

import java.io.File;

public class ProjectClearTask implements Runnable {
    public final ProjectRepository presenter;

    public ProjectClearTask(ProjectRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Removes projectsDir itself, not just its contents. true is posted regardless of the
        // outcome.
        ProjectStorage.deleteDirectory(new File(ProjectStorage.projectsDir));
        presenter.deleteComplete.postValue(true);
    }
}
