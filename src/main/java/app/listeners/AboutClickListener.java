/*
 * Click handler for the about screen whose action depends on the kind fixed at construction: kind
 * 0 opens the update address from the string resources with a view intent, so any app that handles
 * that intent can show it, and any other kind opens the version information screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.AboutApplicationActivity;
import com.selvetra.crealityscan.ui.VersionInfoActivity;

public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutApplicationActivity activity;

    public AboutClickListener(AboutApplicationActivity aboutApplicationActivity, int kind) {
        this.kind = kind;
        this.activity = aboutApplicationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(activity.getString(R.string.selvetra_scan_update_url)));
                activity.startActivity(intent);
                return;
            default:
                // Every kind other than 0, negative values included, lands here.
                activity.startActivity(new Intent(activity, VersionInfoActivity.class));
                return;
        }
    }
}
