/*
 * Drives project loading and renaming through a ProjectRepository obtained from the application
 * context. start clears the repository's model list and submits a ProjectCompleteTask to the
 * repository executor, keeping the Future in loadFuture. stop ends the size calculation and
 * cancels that Future. All load state lives in the repository rather than in this object, so stop
 * acts on whatever loadFuture the repository holds at that moment. saveProjectInfo renames a
 * project by reading its ProjectInfo.json and writing it back with the new name.
 */
package app.scan.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.JsonWriter;

import projects.ProjectCompleteTask;
import projects.ProjectRepository;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectViewModel extends ApplicationViewModel {
    public ProjectRepository repository;

    public ProjectViewModel(Application application) {
        super(application);
        Context context = application.getApplicationContext();
        repository = ProjectRepository.getInstance(context);
    }

    public void start() {
        // The list is cleared before the new task is submitted.
        repository.modelList.setValue(null);
        // The Future is stored on the repository so that stop() can cancel this load.
        repository.loadFuture = repository.executor.submit(new ProjectCompleteTask(repository));
    }

    //保存项目信息
    public boolean saveProjectInfo(String projectPath, String projectName) {
        // A null or empty path or name returns false without reading or writing any file.
        if (TextUtils.isEmpty(projectPath) || TextUtils.isEmpty(projectName)) {
            return false;
        }
        // For example, a project path "/data/p1" gives "/data/p1/ProjectInfo.json".
        String infoPath = projectPath + File.separator + "ProjectInfo.json";
        BufferedReader reader = null;
        String content = "";
        try {
            // A missing info file ends in a RuntimeException rather than a false return, so
            // callers only see false for empty arguments.
            reader = new BufferedReader(new FileReader(new File(infoPath)));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Line breaks are dropped, so content holds the whole file as one string for the
                // JSONObject parse below.
                content = content + line;
            }
            reader.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Rewrite the info file with the new name, keeping the stored time and tag
        try {
            // Parsing and reading Time and Tag come before the writer opens, so a malformed file
            // is not truncated. Time and Tag must exist or a RuntimeException is thrown, and any
            // other keys are dropped on rewrite.
            JSONObject projectInfo = new JSONObject(content);
            String time = projectInfo.get("Time").toString();
            String tag = projectInfo.get("Tag").toString();
            FileWriter fileWriter = new FileWriter(infoPath);
            JsonWriter jsonWriter = new JsonWriter(fileWriter);
            jsonWriter.beginObject();
            jsonWriter.name("Name").value(projectName);
            jsonWriter.name("Time").value(time);
            jsonWriter.name("Tag").value(tag);
            jsonWriter.endObject();
            jsonWriter.close();
            fileWriter.close();
            return true;
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        // The size calculation is stopped before the pending load is cancelled.
        repository.sizeCalculator.onComplete(false, null);
        // Reading the field into a local means the null check and the cancel use the same Future.
        Future loadFuture = repository.loadFuture;
        if (loadFuture != null) {
            // cancel(true) also interrupts the task if it is already running.
            loadFuture.cancel(true);
            // Clearing the field makes a second stop() skip the cancel.
            repository.loadFuture = null;
        }
    }
}
