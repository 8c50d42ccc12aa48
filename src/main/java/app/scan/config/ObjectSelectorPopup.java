package app.scan.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.DailogObjectSelectorBinding;

/**
 * Dropdown for the object size (small, middle, large); ScanConfigPopup owns it and sets its
 * dismiss listener. A pick is marked blue, reported by its label and closes the dropdown.
 */
public class ObjectSelectorPopup extends BasePopup<DailogObjectSelectorBinding> implements View.OnClickListener {
    public ObjectSelectionCallback selectionCallback;

    /** Receives the picked size; ScanSelectionCallback implements it. */
    public interface ObjectSelectionCallback {
    }

    public ObjectSelectorPopup(Context context, ObjectSelectionCallback callback) {
        this.context = context;
        this.selectionCallback = callback;
        binding = DailogObjectSelectorBinding.inflate(LayoutInflater.from(context));
        // Measured here so ScanConfigClickListener can centre the dropdown before the first show.
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        binding.clSmallObj.setOnClickListener(this);
        binding.clMiddleObj.setOnClickListener(this);
        binding.clBigObj.setOnClickListener(this);
        popupWindow = new PopupWindow(binding.getRoot(),
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /** Colours the item's label blue when selected, black otherwise; selecting one unmarks the others. */
    public final void setItemSelected(View item, boolean selected) {
        View[] items = {binding.clSmallObj, binding.clMiddleObj, binding.clBigObj};
        TextView[] labels = {binding.tvSmallObj, binding.tvMiddleObj, binding.tvBigObj};
        for (int i = 0; i < items.length; i++) {
            if (items[i] == item) {
                labels[i].setTextColor(context.getColor(selected ? R.color.model_manage_icon_blue : R.color.black));
            } else if (selected) {
                labels[i].setTextColor(context.getColor(R.color.black));
            }
        }
    }

    @Override
    public void onClick(View view) {
        setItemSelected(view, true);
        TextView label = view == binding.clSmallObj ? binding.tvSmallObj
                : view == binding.clMiddleObj ? binding.tvMiddleObj : binding.tvBigObj;
        // Reported before dismiss: closing runs ScanConfigDismissListener, which applies the
        // selection from the row label the callback has just set.
        ((ScanSelectionCallback) selectionCallback).onSelectionChanged(label.getText().toString());
        dismiss();
    }
}
