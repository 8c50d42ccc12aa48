/*
 * Click handler for the project display screen, where the action code chosen at construction picks
 * the behavior: 0 goes back, 1 opens the mesh config popup, 2 opens the manage dialog under the
 * header, 3 resets the renderer's view, 4 switches the result render mode, and any other code
 * compresses the project's result file. Each case reads what it needs from the activity at click
 * time.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;
import com.selvetra.crealityscan.widget.OsgMainApp;

import app.dialogs.ProjectDisplayManageDialog;
import app.scan.config.MeshConfigPopup;
import app.scan.viewmodel.CacheViewModel;
import app.scan2.DeviceResultFileListener;
import app.scan2.PopupLayoutConstants;
import app.scan2.ScanSession;
import bean.ObProjectBean;
import projects.ProjectRepository;
import log.Logger;

public final class ProjectDisplayClickListener implements View.OnClickListener {
    public final int action;
    public final ProjectDisplayActivity activity;

    public ProjectDisplayClickListener(ProjectDisplayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {
                MeshConfigPopup popup = new MeshConfigPopup(activity, 0, 0);
                popup.listener = new ProjectMeshConfigListener(activity);
                int marginBottom = popup.context.getResources().getDimensionPixelSize(R.dimen.mesh_config_window_margin_bottom);
                // Centers the popup horizontally: with a screen width of 1080 and a popup width of
                // 600, x = (1080 - 600) / 2 = 240.
                final int x = (PopupLayoutConstants.screenWidth - popup.binding.getRoot().getMeasuredWidth()) / 2;
                final int y = PopupLayoutConstants.screenHeight - (view.getTop());
                // The y offset adds the view height and the margin to the distance from the view's
                // top to the screen bottom; with a screen height of 2000, top 1800, height 100 and
                // margin 20, y = 200 and the offset is -320.
                popup.showPopup(view, Gravity.NO_GRAVITY, x, -(y + view.getHeight() + marginBottom));
                break;
            }
            case 2: {
                activity.binding.projectDisplayHeader.ivMore.setColorFilter(activity.getColor(R.color.model_share_icon_blue));
                ProjectDisplayManageDialog dialog = new ProjectDisplayManageDialog(activity, activity.objectBean);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.TOP | Gravity.RIGHT);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                int margin = activity.getResources().getDimensionPixelSize(R.dimen.main_page_header_border_margin_right);
                // With right gravity, x counts from the right edge; with a width of 400 and a
                // margin of 24, x = -400 + 24 = -376.
                params.x = -params.width + margin;
                int[] location = new int[2];
                activity.binding.projectDisplayHeader.getRoot().getLocationInWindow(location);
                int headerY = location[1];
                // Puts the dialog at the header's bottom edge in window coordinates: a header at y
                // 80 with height 120 gives y = 200.
                params.y = headerY + activity.binding.projectDisplayHeader.getRoot().getHeight();
                window.setAttributes(params);
                dialog.callback = new ProjectDialogListener(activity, dialog);
                dialog.show();
                break;
            }
            case 3: {
                // The renderer may not have created OsgMainApp yet; in that case only an error is
                // logged.
                OsgMainApp osgMainApp = activity.binding.obglProjectView.renderer.osgMainApp;
                if (osgMainApp != null) {
                    osgMainApp.resetView();
                } else {
                    Logger.error("resetView: mOsgMainApp is uninitialized!");
                }
                break;
            }
            case 4: {
                activity.binding.obglProjectView.switchModelResultRenderMode();
                // Runs after the switch, so the UI reflects the new mode.
                activity.updateColorModeUi();
                break;
            }
            default: {
                activity.binding.projectDisplayHeader.ivShare.setColorFilter(activity.getColor(R.color.model_share_icon_blue));
                activity.fileCompressingDialog.show();
                CacheViewModel viewModel = activity.displayViewModel;
                ObProjectBean projectBean = activity.objectBean;
                ScanSession session = viewModel.session;
                // For a null objectBean an error is logged and the compressing dialog opened above
                // is closed.
                if (projectBean == null) {
                    Logger.error("compressResultFile failed:invalid argument, obProjectBean is null!");
                    activity.fileCompressingDialog.dismiss();
                } else {
                    // The repository instance comes from the session's context, and the result
                    // goes to a DeviceResultFileListener built on that session.
                    ProjectRepository.getInstance(session.context)
                            .compressResultFile(projectBean, new DeviceResultFileListener(session));
                }
                break;
            }
        }
    }
}
