/*
 * Finds the valid projects whose name contains the keyword and posts them to searchResult. The
 * test is a case-sensitive substring match: "abc" matches "xabcy" but not "ABC". An empty keyword
 * posts an empty list without reading the disk.
 */
package projects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bean.ObProjectBean;

public class ProjectSearchTask implements Runnable {
    public final ProjectRepository repository;
    public final String keyword;

    public ProjectSearchTask(ProjectRepository repository, String keyword) {
        this.repository = repository;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        List<ObProjectBean> searchResult = null;
        List<ObProjectBean> results = null;

        if ("".equals(keyword)) {
            searchResult = new ArrayList<>();
        } else {
            results = (ArrayList<ObProjectBean>) ProjectStorage.getProjects();
            final Iterator<ObProjectBean> iterator = results.iterator();
            searchResult = new ArrayList<>();
            while (iterator.hasNext()) {
                final ObProjectBean project = iterator.next();
                // A project whose ProjectInfo.json has no Name key has a null name, and contains
                // then throws NullPointerException.
                if (project.name.contains(keyword)) {
                    searchResult.add(project);
                }
            }
        }
        repository.searchResult.postValue(searchResult);
    }
}
