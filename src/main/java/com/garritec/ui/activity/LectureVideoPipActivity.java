/*
 * Plays a lecture video in picture-in-picture as soon as the activity is created, starting from
 * the position carried by LECTURE_VIDEO_FILE. It returns whether playback should go on, along with
 * the last position. hasEnteredPip records that picture-in-picture started, and onStop sets
 * isClosed. When picture-in-picture ends, the position is captured and the player released. A
 * stopped window finishes with IS_PLAYING false. Resuming outside picture-in-picture after having
 * entered it finishes with IS_PLAYING true.
 */
package com.garritec.ui.activity;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.ui.PlayerView;

import com.garritec.R;
import com.garritec.bean.LectureFileDetails;
import com.garritec.customcontrol.players.MyExoPlayer;

public class LectureVideoPipActivity extends Activity {

    protected PlayerView playerView;

    private final int LECTURE_VIDEO_PIP_ACTIVITY = 41;

    private String lectureVideoPath;

    private double currentPlayingPosition = 0;
    private LectureFileDetails lectureVideoFile;

    /**
     * The builder is created once with default parameters and built each time picture-in-picture
     * is entered.
     */
    private final PictureInPictureParams.Builder pictureInPictureParamsBuilder;
    private MyExoPlayer myExoPlayer;
    private boolean isClosed = false;
    private boolean hasEnteredPip = false;

    public LectureVideoPipActivity() {
        pictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get Arguments from intent
        Bundle bundle = getIntent().getExtras();
        // Without this extra, lectureVideoPath stays null and the position stays 0.
        if (bundle != null && bundle.containsKey("LECTURE_VIDEO_FILE")) {
            lectureVideoFile = bundle.getParcelable("LECTURE_VIDEO_FILE");
            lectureVideoPath = lectureVideoFile.getPath();
            currentPlayingPosition = lectureVideoFile.getCurrentPosition();
        }
        if (getActionBar() != null)
            getActionBar().hide();
        setContentView(R.layout.lecture_video_pip_activity);
        playerView = findViewById(R.id.playerView);
        // Picture-in-picture is requested before the player is created and the video loaded.
        pictureInPictureMode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Having entered picture-in-picture but resuming outside it means the window was expanded,
        // so the activity finishes and reports playback as still running.
        if (hasEnteredPip && !isInPictureInPictureMode())
            finishActivity(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        isInPictureInPictureMode();
    }

    @Override
    public void onStop() {
        super.onStop();
        isClosed = true;
    }

    @Override
    protected void onDestroy() {
        // The player is released here if the picture-in-picture exit did not already release it.
        if (myExoPlayer != null) {
            myExoPlayer.releasePlayer();
            myExoPlayer = null;
        }
        super.onDestroy();
    }

    // Built-in Picture in picture mode method
    private void pictureInPictureMode() {
        enterPictureInPictureMode(pictureInPictureParamsBuilder.build());
        loadVideo();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        if (isInPictureInPictureMode)
            hasEnteredPip = true;
        if (!isInPictureInPictureMode) {
            updatePlayerStatus();
            // isClosed is set only when onStop ran before picture-in-picture ended, as happens
            // when the window is dismissed, so playback is reported as stopped. It is then cleared
            // for the next transition.
            if (isClosed)
                finishActivity(false);
            isClosed = false;
        }
    }

    private void updatePlayerStatus() {
        if (myExoPlayer != null && myExoPlayer.getPlayer() != null) {
            // getContentPosition gives milliseconds, and integer division keeps whole seconds,
            // clamped at 0. For example, 65432 ms becomes 65.
            currentPlayingPosition = Math.max(0, myExoPlayer.getPlayer().getContentPosition() / 1000);
            myExoPlayer.releasePlayer();
            myExoPlayer = null;
        }
    }

    private void loadVideo() {
        if (myExoPlayer == null) {
            myExoPlayer = new MyExoPlayer(this, playerView);
        }
        myExoPlayer.loadPlayerFromService(Uri.parse(lectureVideoPath), true, (long) currentPlayingPosition, null, false, null);
    }

    private void finishActivity(boolean isPlaying) {
        Intent intent = new Intent();
        intent.putExtra("IS_PLAYING", isPlaying);
        // CURRENT_PLAYING_POSITION holds whole seconds once updatePlayerStatus has run, and
        // otherwise the value read from LECTURE_VIDEO_FILE.
        intent.putExtra("CURRENT_PLAYING_POSITION", currentPlayingPosition);
        setResult(RESULT_OK, intent);
        finish();
    }
}
