/*
 * Shows the deck settings screen as a centered popup that hosts one DeckSettingsFragment, and
 * returns the deck to the caller when the view model reports that an apply, reset, delete or
 * update call happened. onCreate inflates the layout, gets the activity-scoped view model, starts
 * observing its update event, sizes the popup and then installs the fragment. The back key closes
 * at once when nothing changed. Otherwise a dialog asks whether to apply the changes. Choosing YES
 * sets isDeckSettingClosingDialogOpened and starts an update, and the resulting
 * updateDeckSettingsEvent then calls goBack, so that flag is the state linking the dialog to the
 * observer.
 */
package com.garritec.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.databinding.ActivityDeckSettingsPopupBinding;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.fragment.DeckSettingsFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.viewmodel.DeckSettingsViewModel;

public class DeckSettingsPopupActivity extends PopupWindowActivity {
    private ActivityDeckSettingsPopupBinding binding;
    private DeckSettingsViewModel viewModel;
    private View parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeckSettingsPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        parentView = binding.getRoot();
        // The view model is scoped to this activity, so its flags and deck survive a configuration
        // change along with the activity's identity.
        viewModel = ViewModelProviders.of(this).get(DeckSettingsViewModel.class);
        setLivaData();
        setLayoutSize();
        navigateToDeckSettingsFragment(savedInstanceState);
    }

    private void setLivaData() {
        viewModel.updateDeckSettingsEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The popup closes only when the flag was set by the YES button of the closing
                // dialog; an update event without it leaves the popup open. The flag is cleared
                // first so a later event does not finish again.
                if (viewModel.isDeckSettingClosingDialogOpened) {
                    viewModel.isDeckSettingClosingDialogOpened = false;
                    goBack();
                }
            }
        });
    }

    private void setLayoutSize() {
        int orientation = getResources().getConfiguration().orientation;
        // The touch listener otl comes from the base popup class.
        parentView.setOnTouchListener(otl);

        // Set the width and height of the view.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;

        int width;
        int height;
        // Width uses the same 0.6 factor in both orientations; only the height factor differs,
        // 0.75 in portrait and 0.8 in landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = CommonUtils.getScaledWidth(0.6, this);
            height = CommonUtils.getScaledHeight(0.75, this);
        } else {
            width = CommonUtils.getScaledWidth(0.6, this);
            height = CommonUtils.getScaledHeight(0.8, this);
        }

        params.width = width;
        params.height = height;
        parentView.setLayoutParams(params);
        parentView.invalidate();

        Window window = getWindow();
        // The window spans the full screen while the content root keeps the scaled size and
        // centered gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void navigateToDeckSettingsFragment(Bundle savedInstanceState) {
        Fragment fragment;
        // check the activity isn't being recreated
        if (savedInstanceState == null) {
            fragment = new DeckSettingsFragment();
            // The base class keeps currentFragment, so after recreation getCurrentFragment returns
            // this tag for the lookup below.
            currentFragment = DeckSettingsFragment.TAG;
        } else {
            // On recreation the fragment manager has already restored the fragment, so it is
            // looked up by tag rather than built again.
            fragment = getSupportFragmentManager().findFragmentByTag(getCurrentFragment());
        }

        // Nothing is committed while finishing, or when no fragment with the saved tag was
        // restored.
        if (isFinishing() || fragment == null) {
            return;
        }

        // The DECK_SETTINGS bundle from the launch intent becomes the fragment's arguments;
        // without it the fragment has none.
        if (getIntent().hasExtra(QbankConstants.DECK_SETTINGS)) {
            Bundle bundle = getIntent().getBundleExtra(QbankConstants.DECK_SETTINGS);
            if (bundle != null)
                fragment.setArguments(bundle);
        }

        // The replace is added to the back stack under the same tag used for the lookup on
        // recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.containerBody.getId(), fragment, currentFragment)
                .addToBackStack(currentFragment).commit();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true below stops the superclass from also handling the back key.
            if (viewModel.isDeckSettingsUpdated)
                showCloseDeckSettingsDialog();
            else
                goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Return the updated deck to the caller if changes were applied, then finish the activity
     */
    public void goBack() {
        // A result is set only after an apply, reset, delete or update call. Otherwise finish runs
        // with no result, and the caller receives RESULT_CANCELED.
        if (viewModel.isApplyResetDeleteUpdateCalled) {
            Intent deckResultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean(QbankConstants.SHOULD_CALL_GET_ALL_DECKS, viewModel.isApplyResetDeleteUpdateCalled);
            bundle.putParcelable(QbankConstants.STUDY_DECK, viewModel.deck);
            deckResultIntent.putExtra(QbankConstants.DECK_SETTINGS, bundle);
            setResult(RESULT_OK, deckResultIntent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, and goBack then sets the result and finishes.
        super.onBackPressed();
        goBack();
    }

    private void showCloseDeckSettingsDialog() {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setTitle("Apply Changes?");
        customDialogFragment.setMessage("Do you want to apply your unsaved changes before closing?");
        customDialogFragment.setPositiveButtonText("YES");
        customDialogFragment.setNegativeButtonText("NO");
        // NO closes without applying, although a result from an earlier apply is still returned by
        // goBack.
        customDialogFragment.setNegativeButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goBack();
            }
        });
        customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logEvent("DeckSettingsPopupActivity", "flashcard", "deck_settings", null);
                // The popup stays open here; it finishes when updateDeckSettingsEvent fires and
                // the observer sees this flag.
                viewModel.isDeckSettingClosingDialogOpened = true;
                viewModel.updateDeckSettings();
            }
        });
        customDialogFragment.show(DeckSettingsPopupActivity.this);
    }
}
