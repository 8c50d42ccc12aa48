package callbacks;

/** What the project manage and rename dialogs report: a new name, a delete request, closing. */
public interface ProjectCallback {
    void onRename(String name);

    void onDelete();

    void onDismiss();
}
