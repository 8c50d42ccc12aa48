/*
 * Counts the entries under the projects directory that pass ProjectStorage.isValidProject, posts
 * the count to modelNumber and logs the valid, invalid and total counts. A missing or empty
 * directory posts 0.
 */
package projects;

import java.io.File;

import log.Logger;

public class ProjectCountTask implements Runnable {
    public final ProjectRepository repository;

    public ProjectCountTask(ProjectRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        int count = 0;
        File file = new File(ProjectStorage.projectsDir);
        if (file.exists() && file.listFiles().length != 0) {
            File[] listFiles = file.listFiles();
            int length = listFiles.length;
            int validCount = 0;
            for (int i = 0; i < length; ++i) {
                if (ProjectStorage.isValidProject(listFiles[i].getAbsolutePath())) {
                    ++validCount;
                }
            }
            // Plain files count as invalid too. For 5 entries of which 3 are valid, the log shows
            // 3, 2 and 5.
            count = validCount;
            Logger.debug("getProjectsNum: validProjectCount = " + validCount + " invalidProjectCount = " + (listFiles.length - validCount) + " totalProjectCount = " + listFiles.length);
        }
        repository.modelNumber.postValue(count);
    }
}
