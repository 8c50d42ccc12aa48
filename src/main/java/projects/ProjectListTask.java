/*
 * Loads the valid projects from ProjectStorage, sorts them by their Time value in the order chosen
 * by sortMode, and posts the list to modelList. An empty list is posted when there are no projects
 * or the mode is unknown, so observers always get a value.
 */
package projects;

import java.util.ArrayList;
import java.util.Collections;

import bean.ObProjectBean;

public class ProjectListTask implements Runnable {
    public final ProjectRepository repository;
    public final int sortMode;

    public ProjectListTask(ProjectRepository repository, int sortMode) {
        this.repository = repository;
        this.sortMode = sortMode;
    }

    @Override
    public void run() {
        ArrayList<ObProjectBean> results;
        ArrayList<ObProjectBean> arrayList = null;
        // Mode 2 sorts oldest first, mode 1 newest first; unknown modes post an empty list.
        switch (sortMode) {
            case 2:
                // oldest first
                results = (ArrayList<ObProjectBean>) ProjectStorage.getProjects();
                if (results.size() <= 0) {
                    arrayList = new ArrayList<>();
                } else {
                    arrayList = new ArrayList<>();
                    arrayList.addAll(results);
                    // Sorting parses each Time into a long. A Time holding other characters makes
                    // the sort throw NumberFormatException, and then nothing is posted.
                    Collections.sort(arrayList, ProjectStorage.timeAscComparator);
                }
                break;
            case 1:
                // newest first
                results = (ArrayList<ObProjectBean>) ProjectStorage.getProjects();
                if (results.size() <= 0) {
                    arrayList = new ArrayList<>();
                } else {
                    arrayList = new ArrayList<>();
                    arrayList.addAll(results);
                    Collections.sort(arrayList, ProjectStorage.timeDescComparator);
                }
                break;
            default:
                arrayList = new ArrayList<>();
                break;
        }
        repository.modelList.postValue(arrayList);
    }
}
