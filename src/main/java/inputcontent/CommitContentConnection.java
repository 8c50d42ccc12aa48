/*
 * Wraps an InputConnection so that committed content is offered to a delegate first. commitContent
 * turns the platform InputContentInfo into a ContentInfoCompat, or passes null through as null,
 * and calls the delegate's a. Only when a returns false is the call passed on to the wrapped
 * connection.
 */
package inputcontent;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.t;

public class CommitContentConnection extends InputConnectionWrapper {
    public final ContentCommitListener delegate;

    public CommitContentConnection(InputConnection ic, boolean mutable, ContentCommitListener delegate) {
        super(ic, mutable);
        this.delegate = delegate;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentInfoCompat contentInfoCompat = inputContentInfo == null ? null : new ContentInfoCompat(new ContentInfoCompat.PlatformContentInfo(inputContentInfo));

        // The delegate must be a t, or this cast throws ClassCastException.
        boolean result = ((t)delegate).a(contentInfoCompat, flags, opts);
        return result || super.commitContent(inputContentInfo, flags, opts);
    }
}
