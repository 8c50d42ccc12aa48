package projects;

public class ProjectCompleteTask implements Runnable {
    public final ProjectRepository repository;

    public ProjectCompleteTask(ProjectRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        // Always reports success, so the size calculation always starts. Wrapping this task lets
        // the callback reach repository.
        repository.sizeCalculator.onComplete(true, new CompleteResult(this));
    }

    // lets the size callback reach the task that started the calculation
    public static class CompleteResult implements ProjectRepository.ProjectResult {
        public final ProjectCompleteTask task;

        public CompleteResult(ProjectCompleteTask task) {
            this.task = task;
        }
    }
}
