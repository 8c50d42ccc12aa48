/*
 * ModelListAdapter attaches this listener to the share dialog's inner Dialog. It uses only the
 * holder's binding and the adapter's context, so it acts on whichever row the holder shows when
 * the dialog closes.
 */
package app.ui.adapters;

import android.content.DialogInterface;

import com.selvetra.crealityscan.R;

/**
 *
 * 用于模型分享后的当分享事件消失时将分享按钮的颜色恢复为原始状态
 */
public final class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ModelListAdapter adapter;
    public final ModelListAdapter.ModelViewHolder holder;

    public ShareDialogDismissListener(ModelListAdapter adapter, ModelListAdapter.ModelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        holder.binding.ivModelShare.setColorFilter(adapter.context.getColor(R.color.model_unchecked_color));
    }
}
