/*
 * Lists saved scan projects on the main page, with an optional last footer row that shows the
 * project count and scrolls back to the top when tapped. Each project row shows a thumbnail and
 * wires three actions: share opens a share dialog, the manage icon opens a rename/delete popup,
 * and tapping the image reports the row to modelClickListener. A delete runs on the repository's
 * executor. ProjectDeleteCallback posts the result to DeleteHandler, which removes the entry at
 * selectedPosition, so selectedPosition must stay unchanged between onDelete and that message. The
 * blue icon tints set when a dialog opens are reset by the dismiss listeners.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.MainPagerItemFooterBinding;
import com.selvetra.crealityscan.databinding.MainPagerModelItemBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import bean.ObProjectBean;
import callbacks.ProjectCallback;
import app.dialogs.BaseDialog;
import app.dialogs.ManageProjectDialog;
import app.dialogs.ShareMethodDialog;
import app.listeners.MainPageCallbacks;
import log.Logger;
import projects.ProjectDeleteTask;
import projects.ProjectListTask;
import projects.ProjectRepository;
import app.scan.viewmodel.ProjectViewModel;
import app.scan.config.ConfirmDialog;

public class ModelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Message code that ProjectDeleteCallback sends and DeleteHandler checks for.
     */
    public static final int NOTIFY_DELETE_PROJECT_FINISH = 0x10;

    public ConfirmDialog confirmDialog;

    /**
     * Index of the project being deleted, or -1 when none. It is set in onDelete and reset to -1
     * after a successful removal.
     */
    public int selectedPosition = -1;


    // 用于删除完成后更新列表
    public DeleteHandler deleteHandler;

    /**
     * Picks the footer text and decides whether the count line reacts to taps.
     */
    public boolean clickable = false;

    public List<ObProjectBean> projects;

    public ProjectViewModel viewModel;


    public ModelListAdapter(Context context, ProjectViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        if (this.projects == null) {
            this.projects = new ArrayList<>();
        }
        // The handler is built on the constructor's thread, so delete results are handled on that
        // thread's looper.
        deleteHandler = new DeleteHandler(this, null);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (projects == null || projects.isEmpty()) {
            return;
        }

        // Type 2 is the footer and type 1 a project row; getItemViewType assigns them.
        if (getItemViewType(position) == 2) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            /*
              设置脚标
             */
            footerViewHolder.binding.tvProjectNum.setClickable(clickable);
            // For example, with 3 projects the count 3 is formatted into whichever of the two
            // strings matches clickable.
            footerViewHolder.binding.tvProjectNum.setText(clickable ? context.getString(R.string.model_list_count_notice, projects.size())
                    : context.getString(R.string.model_list_count_can_not_click_notice, projects.size()));
            /*
              如果有更多设置监听器，则设置
             */
            footerViewHolder.binding.tvProjectNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // moreListener must be a MainPageCallbacks, since the cast is how the
                    // activity's model list is reached.
                    if (null != moreListener) {
                        ((MainPageCallbacks) moreListener).activity.binding.rvModelList.scrollToPosition(0);
                    }
                }
            });

        } else if (getItemViewType(position) == 1) {
            // bind
            ObProjectBean projectBean = projects.get(position);
            ModelViewHolder modelViewHolder = (ModelViewHolder) holder;
            // Data binding fills the row's text fields from the bean.
            modelViewHolder.binding.setProjectBean(projectBean);

            // decodeFile returns null for a missing or undecodable file. The row then shows the
            // layout's image, not the one a recycled row showed before.
            Bitmap thumbnail = BitmapFactory.decodeFile(projectBean.thumbnailPath);
            if (null != thumbnail) {
                modelViewHolder.binding.ivModel.setImageBitmap(thumbnail);
            } else {
                modelViewHolder.binding.ivModel.setImageResource(R.drawable.scan_white);
                Logger.error("Project [" + projectBean.name + "]'s thumbnail file decode failed!");
            }
            // 设置listener
            /*
              模型分享监听器
             */
            modelViewHolder.binding.ivModelShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modelViewHolder.binding.ivModelShare.setColorFilter(context.getColor(R.color.model_manage_icon_blue));
                    // The project is looked up by the position captured at bind time rather than
                    // by the bound bean.
                    BaseDialog dialog = new ShareMethodDialog(context, projects.get(position));
                    Dialog innerDialog = dialog.dialog;
                    if (innerDialog != null) {
                        // Attached only when the wrapped Dialog exists; it is what clears the blue
                        // tint set above.
                        innerDialog.setOnDismissListener(new ShareDialogDismissListener(ModelListAdapter.this, modelViewHolder));
                    }
                    dialog.show();
                }
            });
            /*
              更多设置按钮监听器
             */
            modelViewHolder.binding.ivModeManage.setOnTouchListener(new ModelManageTouchListener(this, modelViewHolder, position, projectBean));
            /*
              整个条目监听器
          */
            modelViewHolder.binding.ivModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != modelClickListener) {
                        // Passes the name text shown in the row, not a value read from the bean.
                        modelClickListener.onModelClicked(position, modelViewHolder.binding.tvModelName.getText().toString());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The footer adds one row only while footerBinding exists; for example, 4 projects plus a
        // footer give 5 rows.
        int count = projects.size();
        if (null != footerBinding) {
            count += 1;
        }
        return count;
    }

    public MainPagerItemFooterBinding footerBinding;

    public MainPagerModelItemBinding modelItemBinding;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            // Each new project row overwrites modelItemBinding; per-row access goes through the
            // holder.
            modelItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.main_pager_model_item, parent, false, null);
            viewHolder = new ModelViewHolder(modelItemBinding);
        } else if (viewType == 2) {
            // Creating the footer holder also sets footerBinding, which switches getItemCount and
            // getItemViewType into footer mode.
            footerBinding = MainPagerItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()));
            viewHolder = new FooterViewHolder(footerBinding);
        }

        return viewHolder;
    }


    public OnModelClickListener modelClickListener;

    @Override
    public int getItemViewType(int position) {
        // Without a footer, every position is a project row.
        if (null == footerBinding) {
            return 1;
        }

        // Type 0 marks a list that has a footer but no projects.
        if (projects.size() == 0) {
            return 0;
        }

        // Only the last position is the footer: 3 projects give a count of 4, so position 3 is
        // type 2 and positions 0 to 2 are type 1.
        return position == getItemCount() - 1 ? 2 : 1;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public MainPagerItemFooterBinding binding;


        public FooterViewHolder(MainPagerItemFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ModelViewHolder extends RecyclerView.ViewHolder {
        public MainPagerModelItemBinding binding;

        public ModelViewHolder(MainPagerModelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ModelMoreListener {
        // 如果有扩展，需要再添加
    }

    public ModelMoreListener moreListener;


    // 模型的点击事件
    public interface OnModelClickListener {
        //数据下标
        void onModelClicked(int position, String filePath);
    }

    public static final class DeleteHandler extends Handler {
        /**
         * Held weakly so queued messages don't keep the adapter alive; once the reference is
         * cleared, the message is dropped.
         */
        public WeakReference<ModelListAdapter> adapterRef;

        public DeleteHandler(ModelListAdapter adapter, ProjectDeleteCallback projectDeleteCallback) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            ModelListAdapter adapter = adapterRef.get();
            if (null == adapter) {
                // 说明已经被销毁了
                return;
            }
            // Messages with any other code are ignored.
            if (msg.what == adapter.NOTIFY_DELETE_PROJECT_FINISH) {
                // 成功之后，要删除adapter对应数据
                Logger.debug("handleMessage: NOTIFY_DELETE_PROJECT_FINISH {" + msg + "}");
                if (1 == msg.arg1) {
                    // Removes by the index stored in onDelete, since the message carries
                    // only the success flag.
                    adapter.projects.remove(adapter.selectedPosition);
                    // The footer row goes with the last project: a footer alone has no row type.
                    if (adapter.projects.isEmpty()) {
                        adapter.footerBinding = null;
                    }
                    adapter.notifyDataSetChanged();
                    adapter.selectedPosition = -1;
                    // 删除后如果没有project了，则去刷新一次数据库
                    if (adapter.projects.isEmpty()) {
                        ProjectRepository repository = adapter.viewModel.repository;
                        // Queues a background reload of the project list on the repository's
                        // executor.
                        repository.executor.execute(new ProjectListTask(repository, 1));
                    }
                }
                // Closes the progress dialog shown in onDelete, on failure as well as on success.
                adapter.confirmDialog.dismiss();
            }
        }
    }

    /**
     * 项目管理按钮的监听器，分为 重命名和删除
     */
    public static class ModelManageTouchListener implements View.OnTouchListener {
        /**
         * adapter, holder, position and project are the row's values at the time it was bound.
         */
        public final ModelListAdapter adapter;
        public final ModelViewHolder holder;
        public final int position;
        public final ObProjectBean project;

        public ModelManageTouchListener(ModelListAdapter adapter, ModelViewHolder holder,
                                        int position, ObProjectBean project) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            this.project = project;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the press opens the popup, but returning true consumes every touch event,
            // including the release.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // This tint is undone in ManageProjectListener.onDismiss.
                holder.binding.ivModeManage.setColorFilter(adapter.context.getColor(R.color.model_manage_icon_blue));

                ManageProjectDialog dialog = new ManageProjectDialog(adapter.context);
                dialog.callback = new ManageProjectListener(this, dialog);

                Window window = dialog.getWindow();
                // Anchored top-right, so x is measured leftward from the right edge and y downward
                // from the top.
                window.setGravity(Gravity.TOP | Gravity.RIGHT);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

                int margin = adapter.context.getResources().getDimensionPixelSize(R.dimen.main_page_header_border_margin_right);

                // Uses whatever width the dialog window already holds: for example, a width of 300
                // and a margin of 40 give x = -260.
                params.x = -params.width + margin;
                // Raw Y is the press's screen coordinate, so the popup's top sits at the height of
                // the touch.
                params.y = (int) event.getRawY();
                window.setAttributes(params);
                dialog.projectName = holder.binding.tvModelName.getText().toString();

                dialog.show();
            }
            return true;
        }

        /**
         * 弹框内监听器，来关闭弹框和完成相关任务
         */
        public static class ManageProjectListener implements ProjectCallback {
            public final ManageProjectDialog dialog;
            public final ModelManageTouchListener touchListener;

            public ManageProjectListener(ModelManageTouchListener touchListener, ManageProjectDialog dialog) {
                this.touchListener = touchListener;
                this.dialog = dialog;
            }

            @Override
            public void onRename(String name) {
                // Updates the visible name, the saved project info and the in-memory bean, so a
                // rebind shows the new name without a reload.
                touchListener.holder.binding.tvModelName.setText(name);
                touchListener.adapter.viewModel.saveProjectInfo(touchListener.project.path, name);
                // 更新适配器的数据
                touchListener.adapter.projects.get(touchListener.position).name = name;
                dialog.dismiss();
            }

            @Override
            public void onDelete() {
                // 另起线程删除
                if (touchListener.position < touchListener.adapter.projects.size()) {
                    touchListener.adapter.selectedPosition = touchListener.position;

                    // 显示正在删除dialog
                    ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(touchListener.adapter.context);
                    builder.message = touchListener.adapter.context.getString(R.string.delete_project_notice);
                    // Not cancelable, so the progress dialog stays up until DeleteHandler
                    // dismisses it.
                    builder.cancelable = false;
                    touchListener.adapter.confirmDialog = builder.build();
                    touchListener.adapter.confirmDialog.show();

                    // 开始删除，如果成功需要通知更新适配器的数据
                    ProjectRepository repository = touchListener.adapter.viewModel.repository;
                    // The path is read here, before the task runs; the task receives only the path
                    // and the callback that later messages the handler.
                    repository.executor.execute(new ProjectDeleteTask(repository,
                            touchListener.adapter.projects.get(touchListener.position).path,
                            new ProjectDeleteCallback(touchListener.adapter)));
                }
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {
                // Puts back the unchecked tint replaced in onTouch.
                touchListener.holder.binding.ivModeManage.setColorFilter(touchListener.adapter.context.getColor(R.color.model_unchecked_color));
                dialog.dismiss();
            }
        }
    }
}
