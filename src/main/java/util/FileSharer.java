/*
 * Shares a file with another app: share turns it into a content URI through the FileProvider under
 * AUTHORITY, wraps it in a send intent and starts the system chooser; shareFile only forwards to
 * share.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Hands a file to another app through the app's FileProvider and the system's share chooser. */
public class FileSharer {
    public static final String AUTHORITY = "com.selvetra.crealityscan.fileprovider";

    public static void share(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(context.getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, file.getName());
        // NEW_TASK lets a context that is not an activity start the chooser, and the read grant
        // lets the chosen app open the URI.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooser);
    }

    public static void shareFile(Context context, File file) {
        share(context, file);
    }
}
