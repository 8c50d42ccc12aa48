package app.scan.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.selvetra.crealityscan.databinding.PopupWindowMeshConfigBinding;

import utils.PreferenceUtils;

/**
 * The viewer's mesh settings popup: fill hole on/off, sealed/open and the STL/OBJ/PLY format. It
 * opens on the stored choices; each new pick goes to listener as the group's id and the choice
 * (fill hole and seal: 1 on/closed, 0 off/open; format: 0 STL, 1 OBJ, 2 PLY).
 */
public class MeshConfigPopup extends BasePopup<PopupWindowMeshConfigBinding> implements RadioGroup.OnCheckedChangeListener {
    /** Receives each pick: the radio group's id and the choice. */
    public interface Listener {
        void onSizeChanged(int groupId, int choice);
    }

    public Listener listener;

    /** A width or height of 0 wraps the content. */
    public MeshConfigPopup(Context context, int width, int height) {
        this.context = context;
        binding = PopupWindowMeshConfigBinding.inflate(LayoutInflater.from(context));
        // Measured up front so the caller can centre the popup before the first show.
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(binding.getRoot(),
                width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        // The stored choices are checked before the listeners are attached, so opening reports nothing.
        boolean fillHole = PreferenceUtils.isFillHoleOn(context);
        binding.rbMeshConfigFillHoleOn.setChecked(fillHole);
        binding.rbMeshConfigFillHoleOff.setChecked(!fillHole);
        boolean sealed = PreferenceUtils.isSealClosed(context);
        binding.rbMeshConfigClosed.setChecked(sealed);
        binding.rbMeshConfigUnclosed.setChecked(!sealed);
        int format = PreferenceUtils.getFormatType(context);
        binding.rbMeshConfigFormatStl.setChecked(format == 0);
        binding.rbMeshConfigFormatObj.setChecked(format == 1);
        binding.rbMeshConfigFormatPly.setChecked(format == 2);

        binding.rgMeshConfigFillHole.setOnCheckedChangeListener(this);
        binding.rgMeshConfigSeal.setOnCheckedChangeListener(this);
        binding.rgMeshConfigFormat.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int choice;
        if (group == binding.rgMeshConfigFillHole) {
            choice = checkedId == binding.rbMeshConfigFillHoleOn.getId() ? 1 : 0;
        } else if (group == binding.rgMeshConfigSeal) {
            choice = checkedId == binding.rbMeshConfigClosed.getId() ? 1 : 0;
        } else if (checkedId == binding.rbMeshConfigFormatStl.getId()) {
            choice = 0;
        } else if (checkedId == binding.rbMeshConfigFormatObj.getId()) {
            choice = 1;
        } else {
            choice = 2;
        }
        if (listener != null) {
            listener.onSizeChanged(group.getId(), choice);
        }
    }
}
