package projects;

import java.util.ArrayList;
import java.util.Collections;

import l1.ObProjectBean;
import p.FileUtils;

/**
 * Loads projects, sorts them by sortMode and posts the list.
 */
public class ProjectListTask implements Runnable {
    public final ProjectRepository presenter;
    public final int sortMode;

    public ProjectListTask(ProjectRepository presenter, int init) {
        this.presenter = presenter;
        this.sortMode = init;
    }

    @Override
    public void run() {
        ArrayList<ObProjectBean> results;
        ArrayList<ObProjectBean> arrayList = null;
        // Mode 0 posts null when there are no projects, while mode 1 and unknown modes post an
        // empty list. Observers must handle both.
        switch (FileUtils.toSortType(sortMode)) {
            case 0:
                // oldest first, null when there are no projects
                results = (ArrayList<ObProjectBean>) ProjectStorage.getProjects();
                int size1 = results.size();
                if (size1 <= 0) {
                    arrayList = null;
                } else {
                    // Sorts a copy. A bad or missing time throws in the comparator, and then
                    // nothing is posted.
                    arrayList = new ArrayList<>();
                    arrayList.addAll(results);
                    Collections.sort(arrayList, ProjectStorage.timeAscComparator);
                }
                break;
            case 1:
                // newest first
                results = (ArrayList<ObProjectBean>) ProjectStorage.getProjects();
                int size0 = results.size();
                if (size0 <= 0) {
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
        presenter.projectsLiveData.i(arrayList);
    }
}
