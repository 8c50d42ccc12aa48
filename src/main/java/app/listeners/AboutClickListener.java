package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.AboutApplicationActivity;
import com.selvetra.crealityscan.ui.VersionInfoActivity;

import java.util.Objects;

public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutApplicationActivity activity;

    public AboutClickListener(AboutApplicationActivity aboutApplicationActivity, int kind) {
        this.kind = kind;
        this.activity = aboutApplicationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the update URL in an external viewer. Any other kind opens
        // VersionInfoActivity.
        switch (this.kind) {
            case 0:
                Activity aboutApplicationActivity = this.activity;
                Objects.requireNonNull(aboutApplicationActivity);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The URL is read from a string resource, so it follows the resources in use.
                intent.setData(Uri.parse(aboutApplicationActivity.getString(R.string.selvetra_scan_update_url)));
                aboutApplicationActivity.startActivity(intent);
                return;
            default:
                Activity aboutApplicationActivity2 = this.activity;
                Objects.requireNonNull(aboutApplicationActivity2);
                aboutApplicationActivity2.startActivity(new Intent(aboutApplicationActivity2, VersionInfoActivity.class));
                return;
        }
    }
}
