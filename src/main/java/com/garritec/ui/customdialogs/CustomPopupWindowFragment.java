package com.garritec.ui.customdialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.garritec.bean.State;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Popup window for the app's popups (create deck, state selection, test dates, ...), chosen by
 * its dialog key. Clicks on its buttons go to the click listener, which reads the view's tag.
 */
public class CustomPopupWindowFragment extends DialogFragment {

    public static final String TAG = "CUSTOM_POPUP_TAG";

    private int dialogKey;
    private View.OnClickListener clickListener;

    public Map<Integer, State> stateMap = new HashMap<>();
    public StringBuilder selectedStatesStringBuilder = new StringBuilder();
    public int currentStateSelectionScreen;
    public int currTestDatePosition;
    public SingleLiveEvent<Deck> updateDeckEvent;

    public void setDialogKey(int dialogKey) {
        this.dialogKey = dialogKey;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public void show(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            show(activity.getSupportFragmentManager(), TAG);
        }
    }

    public static String getTag(int dialogKey) {
        return TAG + dialogKey;
    }

    @BindingAdapter("fileTypeIcon")
    public static void setFileTypeIcon(ImageView imageView, int fileTypeId) {
    }

    @BindingAdapter("fileType")
    public static void setFileType(TextView textView, int fileTypeId) {
    }
}
