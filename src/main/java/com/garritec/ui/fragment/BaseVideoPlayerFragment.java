/*
 * Drives lecture video playback for subclasses, which supply saving, navigation and layout hooks,
 * and switches the player between docked, full-screen and a minimized floating view. playVideo
 * stores its inputs, wires the views and timers, then connects a MediaController to the
 * MusicService session. When that controller is ready, setUpMediaPlayer queues the lecture item,
 * reads the MyExoPlayer instance from a custom session command and attaches a listener. Mode
 * flags, speed, subtitle and auto-play state live in an activity-scoped ViewModel, so they survive
 * recreation. onDestroy records whether the controller still holds an item, so a recreated
 * fragment reuses it instead of requeueing. A repeating 30-second handler task saves the position,
 * and onPause and stopVideo save a final time.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionToken;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.garritec.R;
import com.garritec.bean.LectureFileDetails;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.players.MyExoPlayer;
import com.garritec.databinding.CpaPlayerButtonsPopupWindowBinding;
import com.garritec.databinding.VideoPlayerViewBinding;
import com.garritec.listeners.DetectSwipeGestureListener;
import com.garritec.listeners.GoBackInterface;
import com.garritec.listeners.ServiceListener;
import com.garritec.service.musicservice.MusicService;
import com.garritec.ui.activity.LecturePopUpWindowActivityKotlin;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.BaseVideoPlayerViewModel;

import java.util.Calendar;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * This class will be responsible for handling the video player actions and logic related to watching the video lectures
 */
public abstract class BaseVideoPlayerFragment extends ParentFragment implements
        DetectSwipeGestureListener.SwipeGesture, ServiceListener, GoBackInterface {

    /**
     * Seconds between position saves; the timer code multiplies it by 1000, so each tick is posted
     * 30,000 ms after the previous one.
     */
    private final int SERVICE_CALL_INTERVAL_IN_SECONDS = 30;
    /**
     * Read from the extras of a custom session command in setPlayerListener, so it stays null
     * until the controller has connected. onDestroy sets it back to null unless the activity is
     * only changing configuration.
     */
    public MyExoPlayer myExoPlayer;
    private PlayerView playerView;
    /**
     * Options popup opened from the ellipsis button; it is kept so a second tap does not open
     * another copy, and so onPause can dismiss it.
     */
    private PopupWindow playerBtnPW;
    private BaseVideoPlayerViewModel viewModel;
    /**
     * The repeating save task currently posted on timeHandler; it is kept so removeCallbacks can
     * cancel it before a new loop starts or when playback stops.
     */
    private Runnable runnable;
    private LectureFileDetails lectureVideoFile, lectureSubtitleFile;
    private String title, subTitle;
    private VideoPlayerViewBinding videoPlayerBinding;
    private CpaPlayerButtonsPopupWindowBinding btnPWBinding;
    /**
     * Playback position in whole seconds (content position divided by 1000). It is sent to the
     * service in the media item extras and written back to the lecture file before each save.
     */
    public long currentPlayingPosition;
    private boolean isFromTestWindow;
    /**
     * setDrawerState leaves the drawer alone while isDrawerAlreadyLocked is true.
     */
    public boolean isTablet, isDrawerAlreadyLocked = false;
    private CoordinatorLayout parentLayout;
    public QbankEnums.TopLevelProduct topLevelProduct;
    private GestureDetector gestureDetector;
    private boolean enableMinimizeOption;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment; all save ticks run there.
     */
    private final Handler timeHandler = new Handler();
    /**
     * Wall-clock milliseconds recorded when the timers start; getElapsedTime measures from it.
     */
    private long startTime;
    /**
     * Default shared preferences; null until onActivityCreated. Holds the
     * IS_BACKGROUND_PLAYBACK_ACTIVATED flag, and the absence of that key is what triggers the
     * first-run prompt.
     */
    private SharedPreferences pref = null;
    /**
     * Decides whether lectureVideoTab is shown when the player is docked and not full screen.
     */
    public boolean hasMultipleVideos;
    private boolean loadLocal;
    private boolean isTbsVideo;
    /**
     * The single listener attached to the player; non-null means it is attached, which makes
     * setPlayerListener return early. removeExoPlayerListener clears it.
     */
    private Player.Listener listener;
    /**
     * Pending or connected controller; null means no session is open. startMediaSession creates it
     * and stopService releases it and sets it back to null.
     */
    private ListenableFuture<MediaController> mediaControllerFuture;

    /**
     * Called with the lecture id after the file's current position has been updated: on every
     * timer tick, and from stopVideo and onPause.
     */
    abstract void saveVideo(int videoId);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup is skipped entirely while the activity is missing or finishing, which leaves
        // viewModel and pref null.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Scoped to the activity, so the instance and its mode flags are shared with other
            // fragments of that activity and outlive a rotation.
            viewModel = ViewModelProviders.of(getActivity()).get(BaseVideoPlayerViewModel.class.getCanonicalName(), BaseVideoPlayerViewModel.class);
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            isTablet = CommonUtils.isTablet(getActivity());
            topLevelProduct = CommonUtils.getTopLevelProduct(getContext());
            // A null bundle means a fresh start, so earlier mode flags are cleared; on recreation
            // they are kept and drive the restored layout.
            if (savedInstanceState == null) {
                viewModel.resetValues();
            }
            CommonUtils.hideAllToolbarOptions(getActivity());
            setDrawerState();
            if (getActivity() instanceof SubscriptionActivity) {
                // Registered only for SubscriptionActivity; onDestroy removes it under the same
                // check.
                viewModel.isVideoInFullScreen.addOnPropertyChangedCallback(videoModeListener);
            }
            // Uses getViewLifecycleOwner, so onActivityCreated must run after the view has been
            // created.
            addObservers();
        }
    }

    /**
     * Locks the drawer while the video is full screen and unlocks it otherwise. Only a
     * SubscriptionActivity host is affected, and nothing happens before viewModel exists or when
     * isDrawerAlreadyLocked is set.
     */
    private void setDrawerState() {
        if(!isDrawerAlreadyLocked) {
            FragmentActivity activity = getActivity();
            if (activity instanceof SubscriptionActivity) {
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) activity;
                if (viewModel != null) {
                    if (viewModel.isVideoInFullScreen.get()) {
                        subscriptionActivity.setDrawerLocked();
                    } else {
                        subscriptionActivity.setDrawerUnlocked();
                    }
                }
            }
        }
    }

    private void addObservers() {
        // Shows one dialog for each non-null exception unless a custom dialog is already up.
        // Non-technical errors get their message, a title only when one is non-empty, and a single
        // OK button; technical errors get the generic technical-error dialog. onPlayerError feeds
        // this stream through setException.
        viewModel.exception.observe(getViewLifecycleOwner(), qbankException -> {
            if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && qbankException != null) {
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                if (!qbankException.isTechnicalError()) {
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                    if (!CommonUtils.isNullOrEmpty(qbankException.getTitle())) {
                        customDialogFragment.setTitle(qbankException.getTitle());
                    }
                    customDialogFragment.setMessage(qbankException.getMessage());
                    customDialogFragment.setDisplayNegativeButton(false);
                } else {
                    customDialogFragment.setShowTechnicalErrorDialog(true);
                }
                customDialogFragment.show(getActivity());
            }
        });
    }

    /**
     * Returns false before onActivityCreated has set viewModel.
     */
    public boolean isVideoInFullScreenMode() {
        return viewModel != null && viewModel.isVideoInFullScreen.get();
    }

    /**
     * Only changes the flag. No layout is updated here, but in a SubscriptionActivity a changed
     * value fires videoModeListener and so updates the drawer.
     */
    public void setFullScreenMode(boolean mode) {
        viewModel.isVideoInFullScreen.set(mode);
    }

    /**
     * Passes the value in seconds straight to MyExoPlayer.seekTo; must only be called once
     * myExoPlayer has been set.
     */
    public void seekPlayer(int timeInSeconds) {
        myExoPlayer.seekTo(timeInSeconds);
    }

    /**
     * Receives the player's playWhenReady value and state on each state change, except an ended
     * event that arrives before the lecture's total length.
     */
    abstract void playerStateChanged(boolean isReadyForDisplay, int playbackState);

    /**
     * Called after the full-screen flag flips: from the full-screen button, from the full-screen
     * button in the floating view, and from goBack.
     */
    abstract void updateParentContainerView(boolean isVideoInFullScreenMode);

    /**
     * Called on each save tick, and only while the player exists, after currentPlayingPosition has
     * been refreshed.
     */
    abstract void updateLevel3DivisionList();

    abstract void updateToolBarVisibility();

    abstract void onBackPressed();

    /**
     * The answers set only the alpha of the step buttons, 1.0 when true and 0.4 when false; the
     * buttons stay clickable either way.
     */
    abstract boolean hasPrevLecture();

    abstract boolean hasNextLecture();

    /**
     * Called from the step_forward click after that button has been disabled.
     */
    abstract void onPlayNextVideo();

    abstract void onPlayPreviousVideo();

    /**
     * @param lectureVideoFile     Object containing data for video
     * @param lectureSubtitleFile  Object containing data for video subtitles
     * @param loadLocal            This flag is used to load local videos
     * @param isFromTestWindow     Specifies if coming from the test window or not
     * @param title                Title of video
     * @param subTitle             Subtitle of video
     * @param mySavedInstanceState Bundle containing data to be saved in lifecycle
     */
    public void playVideo(LectureFileDetails lectureVideoFile, LectureFileDetails lectureSubtitleFile, boolean loadLocal,
                          boolean isFromTestWindow, boolean isTbsVideo, String title, String subTitle,
                          Bundle mySavedInstanceState, VideoPlayerViewBinding videoPlayerBinding,
                          CoordinatorLayout parentLayout, boolean enableMinimizeOption, int startPositionInTestInterface) {
        // The fields must be stored before the calls below, because resetVideoUI, initializeViews
        // and the timers all read them.
        this.lectureVideoFile = lectureVideoFile;
        this.lectureSubtitleFile = lectureSubtitleFile;
        this.loadLocal = loadLocal;
        this.isFromTestWindow = isFromTestWindow;
        this.isTbsVideo = isTbsVideo;
        this.title = title;
        this.subTitle = subTitle;
        this.videoPlayerBinding = videoPlayerBinding;
        this.parentLayout = parentLayout;
        this.enableMinimizeOption = enableMinimizeOption;
        resetVideoUI();
        initializeViews();
        // Removes any earlier save loop before starting a new one, so loading another lecture does
        // not leave two loops running.
        resetAndSetTimersForVideoUpdate();
        // The floating-view controls stay hidden unless the floating mode was already active.
        if(!viewModel.isVideoInPipMode) videoPlayerBinding.playerControllerInPipMode.setVisibility(View.GONE);
        if (lectureVideoFile != null) {
            // After a configuration change, shouldAutoPlay keeps the playWhenReady value that
            // onDestroy captured; a fresh load always auto-plays.
            if (!viewModel.isConfigurationChanged) {
                viewModel.shouldAutoPlay = true;
            }
            // Start position on a fresh load: test-window and TBS videos use
            // startPositionInTestInterface, other lectures resume from their saved position. For
            // example, a lecture saved at 125 s resumes at 125, while the same lecture opened from
            // the test window with 40 starts at 40.
            if (mySavedInstanceState == null) {
                if (isFromTestWindow || isTbsVideo) {
                    currentPlayingPosition = startPositionInTestInterface;
                } else {
                    currentPlayingPosition = (long) lectureVideoFile.getCurrentPosition();
                }
                loadVideoFromService();
            } else {
                currentPlayingPosition = (long) lectureVideoFile.getCurrentPosition();
                // On recreation while the document was full screen, the player is reloaded only if
                // it was floating; otherwise its container stays hidden and nothing is loaded.
                if (viewModel.isDocumentInFullScreen) {
                    if(viewModel.isVideoInPipMode)
                        loadVideoFromService();
                    else
                        videoPlayerBinding.playerLinearLayout.setVisibility(View.GONE);
                } else {
                    loadVideoFromService();
                }
            }
        }
    }

    /**
     * Cancels the current tick before initializeTimers posts a new one and resets startTime.
     */
    private void resetAndSetTimersForVideoUpdate() {
        if (runnable != null) {
            timeHandler.removeCallbacks(runnable);
        }
        initializeTimers();
    }

    /**
     * Saves the position and stops the session's queue. For example, a content position of 95,400
     * ms is stored as 95 s, and Math.max turns a negative reading into 0. Saving and time
     * reporting happen only for regular streamed lectures, not test-window, TBS or local ones.
     */
    public void stopVideo() {
        if (lectureVideoFile != null) {
            if (myExoPlayer != null) {
                currentPlayingPosition = Math.max(0, myExoPlayer.getPlayer().getContentPosition() / 1000L);
            }
            lectureVideoFile.setCurrentPosition(currentPlayingPosition);
            if (!isFromTestWindow && !isTbsVideo && !loadLocal) {
                updateTimers();
                saveVideo(lectureVideoFile.getId());
            }
        }
        clearMediaItems();
    }

    /**
     * Future.get blocks until the connection completes or fails; any failure is swallowed.
     */
    public void clearMediaItems() {
        try {
            if (mediaControllerFuture != null) {
                mediaControllerFuture.get().clearMediaItems();
            }
        } catch (Exception exception) {
            // ignore exception, this occurs if media controller has never been used
        }
    }

    /**
     * Returns early without a binding. Touches on the player go to a gesture detector that reports
     * swipes back to this fragment through SwipeGesture, where swipeDown does nothing.
     */
    private void initializeViews() {
        if (videoPlayerBinding == null) {
            return;
        }
        playerView = (PlayerView) videoPlayerBinding.playerView;
        playerView.setShowBuffering(1);
        DetectSwipeGestureListener gestureListener = new DetectSwipeGestureListener(this);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        if (lectureVideoFile != null) {
            // The player stays hidden while the document is full screen, unless it is floating.
            if (!viewModel.isDocumentInFullScreen || viewModel.isVideoInPipMode) {
                playerView.setVisibility(View.VISIBLE);
            }
            setNextAndPreviousButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the tapped button blocks repeated taps while the subclass switches
                    // lecture; setButtonStyle enables it again the next time the buttons are
                    // styled.
                    v.setEnabled(false);
                    if (v.getId() == R.id.step_forward) {
                        onPlayNextVideo();
                    } else if (v.getId() == R.id.step_backward) {
                        onPlayPreviousVideo();
                    }
                }
            });

            // Acts only once the player exists. It flips full screen, lets the subclass rearrange
            // its container, shows the lecture tab only when docked with several videos, then
            // applies views and orientation. Orientation comes last because it may recreate the
            // activity.
            if (playerView.findViewById(R.id.fullScreen) != null) {
                playerView.findViewById(R.id.fullScreen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myExoPlayer != null) {
                            viewModel.isVideoInFullScreen.set(!viewModel.isVideoInFullScreen.get());
                            updateParentContainerView(viewModel.isVideoInFullScreen.get());
                            videoPlayerBinding.lectureVideoTab.setVisibility(!viewModel.isVideoInFullScreen.get() && hasMultipleVideos ? View.VISIBLE : View.GONE);
                            switchToFullscreen();
                            updateOrientation();
                        }
                    }
                });
            }
            if (playerView.findViewById(R.id.pipBtn) != null)
                playerView.findViewById(R.id.pipBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        minimizeVideoIntoPip();
                    }
                });
            if (playerView.findViewById(R.id.ellipsis) != null)
                playerView.findViewById(R.id.ellipsis).setOnClickListener(new View.OnClickListener() {

                    /**
                     * Shows the popup window with the player options
                     * @param v Clicked ellipsis view
                     */
                    @Override
                    public void onClick(View v) {
                        // A second tap while the popup is showing is ignored.
                        if (playerBtnPW != null && playerBtnPW.isShowing()) {
                            return;
                        }

                        // A new binding is inflated each time the popup opens; the field always
                        // points to the latest one, which toggleBackgroundPlayback and
                        // toggleClosedCaption update.
                        btnPWBinding = CpaPlayerButtonsPopupWindowBinding.inflate(getLayoutInflater());

                        /**
                         * This will be used for all the UI interaction with player's buttons like video speed, background playback
                         */
                        View.OnClickListener onClickToPlayerButtons = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap in the popup restarts the controller's hide timeout, so
                                // the controls do not disappear while options are being chosen.
                                playerView.setControllerShowTimeoutMs(MyExoPlayer.CONTROLLER_TIMEOUT_DURATION);
                                if (v.getId() == btnPWBinding.backgroundPlaybackMaster.getId()
                                        || v.getId() == btnPWBinding.backgroundPlaybackSwitch.getId()) {
                                    if (pref != null) {
                                        // Flips the stored flag, reading a missing key as false,
                                        // so the first tap stores true. The key exists by the next
                                        // read, so that read's default of true has no effect.
                                        pref.edit().putBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED",
                                                !pref.getBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", false)).apply();
                                        toggleBackgroundPlayback(pref.getBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", true), true, getActivity());
                                    }
                                } else if (v.getId() == btnPWBinding.videoSpeedMaster.getId()) {
                                    showSpeedMenu(btnPWBinding);
                                } else if (v.getId() == btnPWBinding.closedCaptionMaster.getId()
                                        || v.getId() == btnPWBinding.closedCaptionSwitch.getId()) {
                                    toggleClosedCaption();
                                }
                            }
                        };
                        //Background Playback View setup
                        if (!isFromTestWindow) {
                            btnPWBinding.backgroundPlaybackMaster.setOnClickListener(onClickToPlayerButtons);
                        } else {
                            btnPWBinding.backgroundPlaybackMaster.setVisibility(View.GONE);
                        }

                        //Closed Caption View Setup
                        if (lectureSubtitleFile == null || CommonUtils.isNullOrEmpty(lectureSubtitleFile.getPath())) {
                            btnPWBinding.closedCaptionMaster.setVisibility(View.GONE);
                        } else {
                            btnPWBinding.closedCaptionSwitch.setChecked(viewModel.showSubtitles);
                            btnPWBinding.closedCaptionMaster.setOnClickListener(onClickToPlayerButtons);
                            btnPWBinding.closedCaptionSwitch.setOnClickListener(onClickToPlayerButtons);
                        }

                        // Here a missing key counts as disabled, as in the toggle above.
                        btnPWBinding.backgroundPlaybackSwitch.setChecked(pref.getBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", false));
                        btnPWBinding.videoSpeedMaster.setOnClickListener(onClickToPlayerButtons);
                        btnPWBinding.backgroundPlaybackSwitch.setOnClickListener(onClickToPlayerButtons);

                        // The fourth argument makes the popup focusable.
                        playerBtnPW = new PopupWindow(btnPWBinding.getRoot(), ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
                        playerBtnPW.setElevation(20f);

                        // Width is 250 scaled pixels on tablets and 220 on phones; nothing is set
                        // when there is no context.
                        if (getContext() != null) {
                            if (isTablet) {
                                playerBtnPW.setWidth(CommonUtils.getScaledPixelValue(250, getContext()));
                            } else {
                                playerBtnPW.setWidth(CommonUtils.getScaledPixelValue(220, getContext()));
                            }
                        }

                        // Dismissing the popup applies the immersive flags again, which
                        // hideTopNotificationBar does only in full screen.
                        playerBtnPW.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                hideTopNotificationBar();
                            }
                        });
                        // Negative x shifts the popup left of the ellipsis by 215 scaled pixels on
                        // tablets or 185 on phones, with a 10-pixel drop below it.
                        playerBtnPW.showAsDropDown(playerView.findViewById(R.id.ellipsis), isTablet ? -CommonUtils.getScaledPixelValue(215, getContext()) : -CommonUtils.getScaledPixelValue(185, getContext()), 10);
                        dismissPopupWindowAfterTimeout(playerBtnPW);
                    }
                });
        } else {
            // Without a video file the whole player container is hidden and none of the controls
            // are wired.
            videoPlayerBinding.playerLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Has effect in portrait only. Full-screen or floating players fill their parent. Otherwise
     * height 0 with ratio "H,16:9" lets ConstraintLayout derive the height from the width, so 1080
     * px wide gives 1080 × 9 / 16 = 607.5, about 608 px tall.
     */
    private void setVideoPlayerLayoutParams() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (viewModel.isVideoInFullScreen.get() || viewModel.isVideoInPipMode) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                layoutParams.dimensionRatio = null;
                videoPlayerBinding.playerView.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams.dimensionRatio = "H,16:9";
                videoPlayerBinding.playerView.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Phones only: landscape in full screen, free rotation in the test window, portrait otherwise.
     * Tablets keep whatever orientation they have.
     */
    private void updateOrientation() {
        if (!isTablet) {
            if (viewModel.isVideoInFullScreen.get()) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (isFromTestWindow) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * This function is responsible for dismissing popup window after timeout
     *
     * @param popupWindow Object containing data for popup window
     */
    private void dismissPopupWindowAfterTimeout(final PopupWindow popupWindow) {
        // Each call posts its own task holding the popup passed in, so an earlier timer dismisses
        // only the popup it was created for.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        }, MyExoPlayer.CONTROLLER_TIMEOUT_DURATION);
    }

    /**
     * Does nothing unless the player and both step buttons exist; a null listener restyles the
     * buttons without rewiring them.
     */
    public void setNextAndPreviousButton(View.OnClickListener onClickListener) {
        if (playerView == null) return;

        CustomTextView nextButton = playerView.findViewById(R.id.step_forward);
        CustomTextView previousButton = playerView.findViewById(R.id.step_backward);

        if (nextButton != null && previousButton != null) {
            setButtonStyle(nextButton, hasNextLecture(), onClickListener);
            setButtonStyle(previousButton, hasPrevLecture(), onClickListener);
        }
    }

    private void setButtonStyle(View button, boolean isEnabled, View.OnClickListener onClickListener) {
        // Test-window and TBS videos have no step buttons. Otherwise the button stays enabled even
        // when no lecture exists in that direction, and only its alpha signals that.
        if (isFromTestWindow || isTbsVideo) {
            button.setVisibility(View.GONE);
        } else {
            button.setEnabled(true);
            if (onClickListener != null) {
                button.setOnClickListener(onClickListener);
            }
            button.setAlpha(isEnabled ? 1.0f : 0.4f);
        }
    }

    /**
     * Moves the player container out of its docked parent into the coordinator layout as a small
     * view anchored bottom-start, which can be dragged within the coordinator's bounds. The
     * built-in controller is turned off and the floating buttons take over. The container must be
     * removed from its old parent first, because Android rejects adding a view that still has a
     * parent.
     */
    private void minimizeVideoIntoPip() {
        if (this.videoPlayerBinding != null && this.myExoPlayer != null) {
            this.videoPlayerBinding.playerControllerInPipMode.setVisibility(View.VISIBLE);
            this.videoPlayerBinding.lectureVideoTab.setVisibility(View.GONE);
            LinearLayout video = this.videoPlayerBinding.playerLinearLayout;
            ViewGroup parent = (ViewGroup) video.getParent();
            if (parent != null) {
                parent.removeView(video);
            }

            parentLayout.addView(video);
            // addView converts the child's existing params to the new parent's type, which is why
            // this cast holds.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) video.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.video_player_minimized_width);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.video_player_minimized_height);
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.player_minimized_margin);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.player_minimized_margin);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.player_minimized_margin);
            layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            // The drag bounds are captured from the coordinator's position and size at this
            // moment.
            video.setOnTouchListener(
                    CommonViewUtils.getTouchListener(parentLayout.getX(), parentLayout.getY(), parentLayout.getWidth(), parentLayout.getHeight(),
                            layoutParams.width, layoutParams.height));
            video.requestLayout();
            playerView.setUseController(false);
            // Both flags are set, so resetVideoUI and playVideo treat the document as full screen
            // with a floating player.
            viewModel.isVideoInPipMode = true;
            viewModel.isDocumentInFullScreen = true;
            setVideoPlayerLayoutParams();
            // The play button shows only when the player is neither set to play nor due to
            // auto-play; otherwise the pause button shows.
            if (!this.myExoPlayer.getPlayer().getPlayWhenReady() && !viewModel.shouldAutoPlay) {
                this.videoPlayerBinding.playVideoBtnInPipMode.setVisibility(View.VISIBLE);
                this.videoPlayerBinding.pauseVideoBtnInPip.setVisibility(View.GONE);
            } else {
                this.videoPlayerBinding.playVideoBtnInPipMode.setVisibility(View.GONE);
                this.videoPlayerBinding.pauseVideoBtnInPip.setVisibility(View.VISIBLE);
            }
            // Closing saves the position and hides the player, then releases the session.
            this.videoPlayerBinding.closePipButton.setOnClickListener((v) -> {
                closePipMode();
                stopService();
            });
            this.videoPlayerBinding.playVideoBtnInPipMode.setOnClickListener((v) -> {
                // An ended video is played again from the default position
                if(this.myExoPlayer.getPlayer().getPlaybackState()== Player.STATE_ENDED){
                    this.myExoPlayer.getPlayer().seekTo(C.TIME_UNSET);
                }
                this.myExoPlayer.getPlayer().setPlayWhenReady(true);
                this.videoPlayerBinding.playVideoBtnInPipMode.setVisibility(View.GONE);
                this.videoPlayerBinding.pauseVideoBtnInPip.setVisibility(View.VISIBLE);
            });
            this.videoPlayerBinding.pauseVideoBtnInPip.setOnClickListener((v) -> {
                this.myExoPlayer.getPlayer().setPlayWhenReady(false);
                this.videoPlayerBinding.pauseVideoBtnInPip.setVisibility(View.GONE);
                this.videoPlayerBinding.playVideoBtnInPipMode.setVisibility(View.VISIBLE);
            });
            // maximizeVideo clears the floating flags first, so the layout pass that follows
            // applies the docked 16:9 sizing.
            this.videoPlayerBinding.maximizePlayerButton.setOnClickListener((v) -> {
                maximizeVideo();
                setVideoPlayerLayoutParams();
            });
            // Goes straight from floating to full screen. The video is docked first so the
            // floating flags are cleared; the tab stays hidden because the result is full screen.
            this.videoPlayerBinding.fullScreenPlayerBtnFromPip.setOnClickListener((v) -> {
                if (this.myExoPlayer != null) {
                    maximizeVideo();
                    viewModel.isVideoInFullScreen.set(!viewModel.isVideoInFullScreen.get());
                    updateParentContainerView(viewModel.isVideoInFullScreen.get());
                    this.videoPlayerBinding.lectureVideoTab.setVisibility(View.GONE);
                    switchToFullscreen();
                    updateOrientation();
                }
            });
        }
    }

    /**
     * Only leaves full screen. Unlike goBack, it does not notify the subclass or change
     * orientation.
     */
    public void switchToRegularScreen() {
        if (myExoPlayer != null && viewModel.isVideoInFullScreen.get()) {
            viewModel.isVideoInFullScreen.set(!viewModel.isVideoInFullScreen.get());
            switchToFullscreen();
        }
    }

    /**
     * After a document full-screen view without a floating player, the player is docked again and
     * shown. This reads viewModel, so it must run after onActivityCreated.
     */
    public void resetVideoUI() {
        if (viewModel.isDocumentInFullScreen && !viewModel.isVideoInPipMode) {
            maximizeVideo();
            setVideoPlayerLayoutParams();
            videoPlayerBinding.playerLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the container to lectureLinearLayout, preferring index 0 so it sits above the
     * lecture content. Landscape gives it weight 1 and full height; portrait wraps its content.
     * Margins from the floating mode are cleared, the controller is turned on again, and both
     * floating flags are reset.
     */
    private void maximizeVideo() {
        if (this.videoPlayerBinding != null) {
            this.videoPlayerBinding.playerControllerInPipMode.setVisibility(View.GONE);
            this.videoPlayerBinding.lectureVideoTab.setVisibility(hasMultipleVideos ? View.VISIBLE : View.GONE);
            LinearLayout video = this.videoPlayerBinding.playerLinearLayout;
            LinearLayout layout = parentLayout.findViewById(R.id.lectureLinearLayout);
            video.setLeft(0);
            video.setTop(0);
            video.setX(layout.getX());
            video.setY(layout.getY());
            ViewGroup parent = (ViewGroup) video.getParent();
            if (parent != null) {
                parent.removeView(video);
            }

            if (layout.getRootView() != null) {
                layout.addView(video, 0);
            } else {
                layout.addView(video);
            }

            // The cast holds because addView converted the params for the LinearLayout parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) video.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.weight = 1.0f;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }

            layoutParams.leftMargin = 0;
            layoutParams.bottomMargin = 0;
            layoutParams.rightMargin = 0;
            video.requestLayout();
            if (playerView != null) {
                playerView.setUseController(true);
            }
            viewModel.isVideoInPipMode = false;
            viewModel.isDocumentInFullScreen = false;
        }
    }

    /**
     * This function is responsible for handling the background audio playback setting
     *
     * @param isBackGroundPlayBackEnabled Tells background playback is enabled or not
     * @param fromSwitch                  Whether a toast message should be shown
     */
    private void toggleBackgroundPlayback(boolean isBackGroundPlayBackEnabled, boolean fromSwitch, Activity activity) {
        // Only updates the popup switch and, when fromSwitch is set, shows a toast. The preference
        // itself is written by the callers, which pass the activity to use for the toast.
        if (btnPWBinding != null) {
            btnPWBinding.backgroundPlaybackSwitch.setChecked(isBackGroundPlayBackEnabled);
        }

        if (fromSwitch && activity != null) {
            Toast.makeText(activity,
                    isBackGroundPlayBackEnabled ? "Background audio playback is enabled." : "Background audio playback is disabled.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * PopUp Window setup for player specs
     *
     * @param btnPWBinding View Binding of video player popup window
     */
    private void showSpeedMenu(CpaPlayerButtonsPopupWindowBinding btnPWBinding) {
        // Runs only while the popup is showing. The listener is attached before the current speed
        // is checked, so checking that button also fires the listener and applies the speed once
        // more. Each radio tag holds an index as a numeric string; a tag of "2" sets
        // videoSpeedIndex to 2 and passes 2 to setSpeed.
        if (playerBtnPW != null && playerBtnPW.isShowing()) {
            btnPWBinding.videoSpeedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                /**
                 * Only selection of one radio button may be checked at once for the videoSpeedGroup
                 * @param radioGroup containing different radio buttons
                 * @param checkedId checked Id of the radio button selected at a given time
                 */
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if(myExoPlayer == null){
                        return;
                    }
                    radioGroup.check(checkedId);
                    // Get selected radio button from radioGroup
                    View radioButton = radioGroup.findViewById(checkedId);
                    // The tag must be a numeric string, or Integer.parseInt throws.
                    String value = (String) radioButton.getTag();
                    viewModel.videoSpeedIndex = Integer.parseInt(value);
                    myExoPlayer.setSpeed(viewModel.videoSpeedIndex);
                }
            });
            for (int i = 0; i < btnPWBinding.videoSpeedRadioGroup.getChildCount(); i++) {
                View childRadioButton = btnPWBinding.videoSpeedRadioGroup.getChildAt(i);
                int value = Integer.parseInt((String) childRadioButton.getTag());
                if (value == viewModel.videoSpeedIndex) {
                    btnPWBinding.videoSpeedRadioGroup.check(childRadioButton.getId());
                }
            }
            // The speed list replaces the ellipsis buttons inside the same popup.
            btnPWBinding.ellipsisBtns.setVisibility(View.GONE);
            btnPWBinding.videoSpeedRadioGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This function is responsible for hiding top notification bar
     * Used navigation flag hide navigation to hide notification area completely from user with immersive option
     */
    private void hideTopNotificationBar() {
        // Applied only in full screen; immersive mode keeps the status and navigation bars hidden
        // until the user swipes from an edge.
        if (getActivity() != null && viewModel.isVideoInFullScreen.get()) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Saves the position in seconds and hides the player. isDocumentInFullScreen stays true, so
     * the next playVideo runs resetVideoUI, which docks the player again.
     */
    private void closePipMode() {
        if (videoPlayerBinding != null) {
            currentPlayingPosition = Math.max(0, myExoPlayer.getPlayer().getContentPosition() / 1000L);
            lectureVideoFile.setCurrentPosition(currentPlayingPosition);
            videoPlayerBinding.playerLinearLayout.setVisibility(View.GONE);
            viewModel.isVideoInPipMode = false;
        }
    }

    /**
     * The function is responsible for loading video from service if one of the existing
     * lecture data variables has some value.
     */
    private void loadVideoFromService() {
        // Nothing loads without a non-empty video path.
        if (lectureVideoFile != null && !CommonUtils.isNullOrEmpty(lectureVideoFile.getVideoPath())) {
            startMediaSession();
            switchToFullscreen();
        }
    }

    /**
     * On the first call, a controller for the MusicService session is built asynchronously, and
     * setUpMediaPlayer runs on whichever thread completes the future. Later calls reuse the
     * existing future directly.
     */
    private void startMediaSession() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mediaControllerFuture == null) {
                SessionToken sessionToken = new SessionToken(getActivity().getApplicationContext(), new ComponentName(getActivity().getApplicationContext(), MusicService.class));
                mediaControllerFuture = new MediaController.Builder(getActivity().getApplicationContext(), sessionToken).buildAsync();
                mediaControllerFuture.addListener(this::setUpMediaPlayer, MoreExecutors.directExecutor());
            } else {
                setUpMediaPlayer();
            }
        }
    }

    private void setUpMediaPlayer() {
        // Returns quietly when called before the connection finishes or after it was cancelled.
        if (!mediaControllerFuture.isDone() || mediaControllerFuture.isCancelled())
            return;
        try {
            MediaController mediaController = mediaControllerFuture.get();

            // After a configuration change, the controller still holds the item and its position,
            // so nothing is requeued. Otherwise the queue is replaced by the single current
            // lecture.
            if (!viewModel.isConfigurationChanged) {
                if (mediaController.getMediaItemCount() > 0) {
                    mediaController.clearMediaItems();
                }
                mediaController.addMediaItem(getCurrentLectureMediaItem());
            }
            mediaController.setPlayWhenReady(viewModel.shouldAutoPlay);
            // Cleared after one use, so only the first setup after recreation skips requeueing.
            viewModel.isConfigurationChanged = false;
            playerView.setPlayer(mediaController);
            setPlayerListener(mediaController);
            updatePlayerUI();
        } catch (Exception e) {
            CommonUtils.logExceptionInCrashlytics(e);
            if (getActivity() != null && !CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                customDialogFragment.setShowTechnicalErrorDialog(true);
                customDialogFragment.show(getActivity());
            }
        }
    }

    /**
     * The extras pass the start position in seconds, titles, subtitle path and flags to the
     * service. A media id built from the current time makes each build distinct. A WebVTT English
     * subtitle track is attached as the default when a subtitle path exists.
     */
    private MediaItem getCurrentLectureMediaItem() {
        Bundle extras = new Bundle();
        extras.putLong("CURRENT_PLAYING_POSITION", currentPlayingPosition);
        extras.putString("LECTURE_TITLE", title);
        extras.putString("CHAPTER_TITLE", subTitle);
        extras.putString("SUBTITLE_PATH", lectureSubtitleFile == null ? null : this.lectureSubtitleFile.getPath());
        extras.putBoolean("IS_FROM_TEST_WINDOW", isFromTestWindow);
        extras.putBoolean("SHOULD_AUTO_PLAY", viewModel.shouldAutoPlay);
        extras.putBoolean("LOAD_LOCAL", loadLocal);
        // Relies on topLevelProduct having been set in onActivityCreated.
        extras.putString("TOP_LEVEL_PRODUCT_DECS", topLevelProduct.getToLevelProductDesc());

        // Build the media item.
        MediaMetadata mediaMetadata = new MediaMetadata.Builder().setTitle(title)
                .setDisplayTitle(title)
                .setSubtitle(title)
                .setAlbumTitle(subTitle)
                .setAlbumArtist(subTitle)
                .setIsPlayable(true)
                .setExtras(extras)
                .build();


        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder()
                .setMediaMetadata(mediaMetadata)
                .setMediaId(String.valueOf(Calendar.getInstance().getTimeInMillis()))
                .setUri(Uri.parse(lectureVideoFile.getVideoPath()));

        if (lectureSubtitleFile != null && !CommonUtils.isNullOrEmpty(lectureSubtitleFile.getPath())) {
            MediaItem.SubtitleConfiguration.Builder subtitleBuilder = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(lectureSubtitleFile.getPath()));
            subtitleBuilder.setMimeType(MimeTypes.TEXT_VTT);
            subtitleBuilder.setLanguage("en");
            subtitleBuilder.setSelectionFlags(C.SELECTION_FLAG_DEFAULT);
            mediaItemBuilder.setSubtitleConfigurations(ImmutableList.of(subtitleBuilder.build()));
        }
        return mediaItemBuilder.build();
    }

    private void setPlayerListener(MediaController mediaController) {
        // The session advertises a custom command with action GET_PLAYER, matched
        // case-insensitively; its extras carry the player under EXO_PLAYER.
        Optional<SessionCommand> sessionCommandOptional = mediaController.getAvailableSessionCommands().commands.stream()
                .filter(sessionCommand -> sessionCommand.customAction.equalsIgnoreCase("GET_PLAYER")).findFirst();
        sessionCommandOptional.ifPresent(sessionCommand -> {
            if (sessionCommand.customExtras.containsKey("EXO_PLAYER")) {
                myExoPlayer = (MyExoPlayer) sessionCommand.customExtras.get("EXO_PLAYER");
            }
        });
        if (myExoPlayer != null) {
            // Only one listener is attached; later setups return early instead of adding
            // duplicates.
            if (listener != null) return;
            listener = new Player.Listener() {
                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    try {// videoPlayerBinding may be null here
                        if (viewModel.isVideoInPipMode) {
                            if (playWhenReady) {
                                videoPlayerBinding.playVideoBtnInPipMode.setVisibility(View.GONE);
                                videoPlayerBinding.pauseVideoBtnInPip.setVisibility(View.VISIBLE);
                            } else {
                                videoPlayerBinding.playVideoBtnInPipMode.setVisibility(View.VISIBLE);
                                videoPlayerBinding.pauseVideoBtnInPip.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception ignore) {

                    }
                }

                @Override
                public void onPlaybackStateChanged(@Player.State int playbackState) {
                    // The ended event is compared in whole seconds against the lecture's total
                    // length. For example, 120,900 ms becomes 120 s, and with a total of 600 the
                    // event is ignored.
                    if (playbackState == Player.STATE_ENDED && (int) myExoPlayer.getPlayer().getCurrentPosition() / 1000 < (int) lectureVideoFile.getTotalLength()) {
                        //ignore an ending event before the full length of the lecture is reached
                        return;
                    }
                    if (myExoPlayer != null && myExoPlayer.getPlayer() != null)
                        playerStateChanged(myExoPlayer.getPlayer().getPlayWhenReady(), playbackState);
                    // READY shows the pause button, marks auto-play and shows the controller. Any
                    // other state (idle, buffering, ended) shows the play button, clears auto-play
                    // and hides the controller.
                    if (playbackState == Player.STATE_READY) {
                        videoPlayerBinding.playVideoBtnInPipMode.setVisibility(View.GONE);
                        videoPlayerBinding.pauseVideoBtnInPip.setVisibility(View.VISIBLE);
                        viewModel.shouldAutoPlay = true;
                        playerView.showController();
                    } else {
                        videoPlayerBinding.playVideoBtnInPipMode.setVisibility(View.VISIBLE);
                        videoPlayerBinding.pauseVideoBtnInPip.setVisibility(View.GONE);
                        viewModel.shouldAutoPlay = false;
                        playerView.hideController();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Passed to the ViewModel, where the observer in addObservers turns it into a
                    // dialog.
                    viewModel.setException(error);
                }
            };
            myExoPlayer.getPlayer().addListener(listener);
        }
    }

    /**
     * Applies the saved full-screen state and speed to the player, and restores the floating view
     * if its flag survived recreation.
     */
    private void updatePlayerUI() {
        myExoPlayer.makeFullScreen(viewModel.isVideoInFullScreen.get(), playerView);
        myExoPlayer.setSpeed(viewModel.videoSpeedIndex);
        if (viewModel.isVideoInPipMode) {
            minimizeVideoIntoPip();
        }

        //Show background playback popup window for first time from the user
        if (!isFromTestWindow) {
            // The missing preference key marks the first run. Yes stores true and No stores false,
            // and back cannot dismiss the prompt, so an answer is always recorded.
            if (!pref.contains("IS_BACKGROUND_PLAYBACK_ACTIVATED")) {
                if (!CommonUtils.isCustomDialogAlreadyShowing(getActivity().getSupportFragmentManager())) {
                    final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    customDialogFragment.setPositiveButtonText("Yes");
                    customDialogFragment.setNegativeButtonText("No");
                    customDialogFragment.setTitle("Background Playback");
                    customDialogFragment.setMessage("Do you want to continue playing audio when app goes to background?");
                    customDialogFragment.setDismissOnKeyCodeBack(false);
                    customDialogFragment.show(getActivity());
                    customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pref.edit().putBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", true).apply();
                            toggleBackgroundPlayback(pref.getBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", true), true, customDialogFragment.getActivity());
                        }
                    });
                    customDialogFragment.setNegativeButtonClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pref.edit().putBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", false).apply();
                            toggleBackgroundPlayback(pref.getBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", false), true, customDialogFragment.getActivity());
                        }
                    });
                }
            } else {
                // Once the key exists, the switch is synced and the toast shows only while
                // showAudioPlaybackToastMsg is set; clearing it afterwards limits the toast to one
                // showing.
                toggleBackgroundPlayback(pref.getBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", true), viewModel.showAudioPlaybackToastMsg, getActivity());
                viewModel.showAudioPlaybackToastMsg = false;
            }
        }

        // Captions are hidden when turned off; otherwise they use white text on the translucent
        // background color, with no window color and no edge.
        if (playerView.getSubtitleView() != null) {
            if (!viewModel.showSubtitles) {
                playerView.getSubtitleView().setVisibility(View.GONE);
            } else {
                CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(
                        Color.WHITE,
                        getResources().getColor(R.color.transparent_background_40_per),
                        Color.TRANSPARENT,
                        CaptionStyleCompat.EDGE_TYPE_NONE,
                        Color.BLACK,
                        null);
                playerView.getSubtitleView().setStyle(captionStyleCompat);
            }
        }
    }


    /**
     * This function is responsible for updating views in video player screen
     */
    private void switchToFullscreen() {
        // Applies whichever mode the flag holds, windowed or full screen. The minimize button is
        // hidden in full screen or when minimizing is disabled.
        if (playerView != null && playerView.findViewById(R.id.pipBtn) != null) {
            if (viewModel.isVideoInFullScreen.get() || !enableMinimizeOption) {
                playerView.findViewById(R.id.pipBtn).setVisibility(View.GONE);
            } else {
                playerView.findViewById(R.id.pipBtn).setVisibility(View.VISIBLE);
            }
        }
        // In a regular host, the container fits the system windows only when windowed, and its
        // padding is removed in full screen.
        if (!isFromTestWindow) {
            updateToolBarVisibility();
            getActivity().findViewById(R.id.container_id).setFitsSystemWindows(!viewModel.isVideoInFullScreen.get());
            if (viewModel.isVideoInFullScreen.get()) {
                getActivity().findViewById(R.id.container_id).setPadding(0, 0, 0, 0);
            }
        } else {//Lecture Popup Window
            if (isTablet) {
                if (viewModel.isVideoInFullScreen.get()) {
                    getActivity().findViewById(R.id.lecture_container_body).setPadding(0, 0, 0, 0);
                }
            } else {
                // Phones in the test window hide the popup header in full screen.
                CommonUtils.showHideGone(getActivity().findViewById(R.id.lecture_popup_header), !viewModel.isVideoInFullScreen.get());
                if (getActivity().findViewById(R.id.lecture_popup_layout) != null) {
                    getActivity().findViewById(R.id.lecture_popup_layout).setFitsSystemWindows(!viewModel.isVideoInFullScreen.get());
                }
                if (viewModel.isVideoInFullScreen.get() && getActivity().findViewById(R.id.lecture_container_body) != null) {
                    getActivity().findViewById(R.id.lecture_container_body).setPadding(0, 0, 0, 0);
                    // For two specific products in full screen, close and feedback buttons are
                    // shown. These casts need the host to be a LecturePopUpWindowActivityKotlin
                    // and this fragment a NursingLectureFragment.
                    if (topLevelProduct == QbankEnums.TopLevelProduct.NCLEX || topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
                        playerView.findViewById(R.id.closePlayer).setVisibility(View.VISIBLE);
                        playerView.findViewById(R.id.closePlayer).setOnClickListener(view ->
                                ((LecturePopUpWindowActivityKotlin) getActivity()).backOrClose());
                        playerView.findViewById(R.id.tvLectureFeedback).setVisibility(View.VISIBLE);
                        playerView.findViewById(R.id.tvLectureFeedback).setOnClickListener(view ->
                                ((NursingLectureFragment) this).navigateToFeedbackPopup());
                    }
                }
            }
        }

        // Full screen fits the whole video in the view; windowed mode keeps a fixed width. Tablets
        // in portrait also resize the container, and a floating container is left as it is.
        if (isTablet) {
            if (viewModel.isVideoInFullScreen.get()) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    videoPlayerBinding.playerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !viewModel.isVideoInPipMode) {
                    videoPlayerBinding.playerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            if (viewModel.isVideoInFullScreen.get()) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            }
        }
        setVideoPlayerLayoutParams();
        if (myExoPlayer != null)
            myExoPlayer.makeFullScreen(viewModel.isVideoInFullScreen.get(), playerView);
        // Leaving full screen makes the system bars visible again.
        if (!viewModel.isVideoInFullScreen.get()) showTopNotificationBar();
    }

    /**
     * This function is responsible for handling controls for closed Caption
     */
    private void toggleClosedCaption() {
        // Does nothing unless the popup has been opened; flips the shared flag, then updates the
        // caption view and the switch to match.
        if (btnPWBinding == null) return;
        SwitchCompat switchCompat = btnPWBinding.closedCaptionSwitch;
        viewModel.showSubtitles = !viewModel.showSubtitles;
        playerView.getSubtitleView().setVisibility(viewModel.showSubtitles ? View.VISIBLE : View.GONE);
        switchCompat.setChecked(viewModel.showSubtitles);
    }

    /**
     * This function is responsible for showing top notifications bar
     */
    private void showTopNotificationBar() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Starts the timers unless the video is local, from the test window or a TBS video
     */
    private void initializeTimers() {
        // Only regular streamed lectures are timed; test-window, TBS and local videos never start
        // the save loop.
        if (!isFromTestWindow && !isTbsVideo && !loadLocal) {
            initializeServiceCallHandler();
            startSystemClockTime();
        }
    }

    /**
     * This function is responsible for initialising service call handler
     * which periodically saves the current playing position of the video
     */
    private void initializeServiceCallHandler() {
        // The field is assigned inside the call, so it already refers to the task before the first
        // tick. Each tick saves the position and posts itself again 30 s later until
        // removeCallbacks cancels it.
        timeHandler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (myExoPlayer != null) {
                    currentPlayingPosition = Math.max(0, myExoPlayer.getPlayer().getContentPosition() / 1000L);
                    updateLevel3DivisionList();
                }
                if (lectureVideoFile != null) {
                    lectureVideoFile.setCurrentPosition(currentPlayingPosition);
                    saveVideo(lectureVideoFile.getId());
                }
                timeHandler.postDelayed(runnable, SERVICE_CALL_INTERVAL_IN_SECONDS * 1000);
            }
        }, SERVICE_CALL_INTERVAL_IN_SECONDS * 1000);
    }

    private void startSystemClockTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Stops the save loop, then lets the subclass report the time spent.
     */
    private void updateTimers() {
        timeHandler.removeCallbacks(runnable);
        onUpdateTimeSpent();
    }

    abstract void onUpdateTimeSpent();

    /**
     * An elapsed time used for stats in video player
     */
    public long getElapsedTime() {
        // Whole seconds since startTime. For example, a start at 1,000,000 ms and a current time
        // of 1,095,500 ms give 95.
        return (System.currentTimeMillis() - startTime) / 1000;
    }

    /**
     * Returns milliseconds, unlike the seconds kept in currentPlayingPosition, and 0 when there is
     * no player.
     */
    public long getContentPosition() {
        if (myExoPlayer != null && myExoPlayer.getPlayer() != null) {
            return myExoPlayer.getPlayer().getContentPosition();
        }
        return 0;
    }

    @Override
    public void swipeDown() {

    }

    /**
     * Back in full screen only returns to windowed mode; otherwise the session is released and the
     * subclass handles navigation.
     */
    @Override
    public void goBack() {
        if (myExoPlayer != null && viewModel.isVideoInFullScreen.get()) {
            viewModel.isVideoInFullScreen.set(!viewModel.isVideoInFullScreen.get());
            updateParentContainerView(viewModel.isVideoInFullScreen.get());
            videoPlayerBinding.lectureVideoTab.setVisibility(hasMultipleVideos ? View.VISIBLE : View.GONE);
            switchToFullscreen();
            updateOrientation();
        } else {
            stopService();
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Restarts the save timing, takes focus, reapplies the immersive flags, retries a player
        // in an error state, and registers this fragment as the activity's back handler.
        initializeTimers();
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        hideTopNotificationBar();
        loadPlayerOnError();
        super.onResume();
        ((ParentActivity) getActivity()).setGoBackInterface(this);
    }

    @Override
    public void onPause() {
        // Saves the position exactly as stopVideo does, but keeps the queue.
        if (lectureVideoFile != null) {
            if (myExoPlayer != null) {
                currentPlayingPosition = Math.max(0, myExoPlayer.getPlayer().getContentPosition() / 1000L);
            }
            lectureVideoFile.setCurrentPosition(currentPlayingPosition);
            if (!isFromTestWindow && !isTbsVideo && !loadLocal) {
                updateTimers();
                saveVideo(lectureVideoFile.getId());
            }
        }

        if (playerBtnPW != null && playerBtnPW.isShowing()) {
            playerBtnPW.dismiss();
        }
        // Pauses only an active player, and only when background playback is off (a missing key
        // counts as off) and the activity is not merely changing configuration.
        if (myExoPlayer != null && myExoPlayer.getPlayer() != null &&
                myExoPlayer.getPlayer().getPlaybackState() != Player.STATE_IDLE &&
                myExoPlayer.getPlayer().getPlaybackState() != Player.STATE_ENDED &&
                !pref.getBoolean("IS_BACKGROUND_PLAYBACK_ACTIVATED", false) &&
                getActivity() != null && !getActivity().isChangingConfigurations()) {
            myExoPlayer.getPlayer().setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when this fragment is still the registered handler, so a newer
        // fragment's registration survives.
        if (getActivity() != null && ((ParentActivity) getActivity()).getGoBackInterface() == this) {
            ((ParentActivity) getActivity()).setGoBackInterface(null);
        }
    }

    /**
     * Keeps the player state across configuration changes, otherwise stops the player service
     */
    @Override
    public void onDestroy() {
        try {
            // On rotation, the method waits up to 4 seconds for the controller and marks a
            // configuration change only if the controller still holds an item. The playWhenReady
            // value is saved for the new fragment, then the player is paused and detached from the
            // view. Errors are logged and teardown continues.
            if (getActivity() != null && getActivity().isChangingConfigurations()) {
                viewModel.isConfigurationChanged = mediaControllerFuture != null &&
                        mediaControllerFuture.get(4, TimeUnit.SECONDS).getMediaItemCount() > 0;
                if (myExoPlayer != null && myExoPlayer.getPlayer() != null) {
                    viewModel.shouldAutoPlay = myExoPlayer.getPlayer().getPlayWhenReady();
                    this.myExoPlayer.getPlayer().setPlayWhenReady(false);
                    playerView.setPlayer(null);
                }
            }
        } catch (Exception e) {
            CommonUtils.logExceptionInCrashlytics(e);
        }
        removeExoPlayerListener();
        // Without a configuration change, the session is released and the player reference
        // dropped.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            stopService();
            if (myExoPlayer != null) {
                this.myExoPlayer = null;
            }
        }
        if (viewModel != null && getActivity() instanceof SubscriptionActivity) {
            viewModel.isVideoInFullScreen.removeOnPropertyChangedCallback(videoModeListener);
        }
        super.onDestroy();
    }



    public void setInitialPlayBackSpeed(float videoSpeed) {
        // Converts a speed value into the index stored in videoSpeedIndex.
        viewModel.videoSpeedIndex = QbankEnums.VideoSpeedEnums.getIndexOfVideoSpeed(videoSpeed);
    }

    @Override
    public void stopService() {
        // Detaches the listener, releases the controller, and clears the future so the next
        // startMediaSession builds a new connection.
        removeExoPlayerListener();
        if (mediaControllerFuture != null) {
            MediaController.releaseFuture(mediaControllerFuture);
            mediaControllerFuture = null;
        }
    }

    public void removeExoPlayerListener() {
        if (myExoPlayer != null && myExoPlayer.getPlayer() != null && listener != null) {
            myExoPlayer.getPlayer().removeListener(listener);
            listener = null;
        }
    }

    private void loadPlayerOnError() {
        // When the player reports an error, the current lecture is loaded again through the player
        // with the saved position, auto-play flag and subtitle path.
        if (myExoPlayer != null && myExoPlayer.getPlayer() != null && myExoPlayer.getPlayer().getPlayerError() != null) {
            if (lectureVideoFile != null) {
                myExoPlayer.loadPlayerFromService(Uri.parse(lectureVideoFile.getVideoPath()), viewModel.shouldAutoPlay, currentPlayingPosition, lectureSubtitleFile == null ? null : lectureSubtitleFile.getPath(), loadLocal, getCurrentLectureMediaItem());
            }
        }
    }

    /**
     * Keeps the drawer in step with every change to the full-screen flag.
     */
    private final Observable.OnPropertyChangedCallback videoModeListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            setDrawerState();
        }
    };
}
