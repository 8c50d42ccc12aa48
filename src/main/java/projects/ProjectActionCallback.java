/*
 * Callback that receives a success flag and a ProjectResult when an action finishes.
 */
package projects;

public abstract class ProjectActionCallback {
    public abstract void onComplete(boolean result, ProjectRepository.ProjectResult projectResult);
}
