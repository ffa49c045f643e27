/*
 * Wraps a Media3 player and plays media in one of two ways. loadPlayer attaches the player to a
 * PlayerView, stores a base path with candidate extensions and plays the first; a listener made in
 * initializePlayer moves to the next extension on each playback error until the list runs out.
 * loadPlayerFromService plays a given URI or caller-supplied MediaItem, taking its position in
 * seconds. releasePlayer nulls the player; loadPlayer rebuilds it, while loadPlayerFromService,
 * seekTo and setSpeed need one to exist. Parcelling carries paths, formats and the format index
 * but not the player.
 */
package com.garritec.customcontrol.players;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.garritec.R;
import com.garritec.util.QbankEnums;

public class MyExoPlayer implements Parcelable {

    //Player
    private Player player;
    private Uri uri;
    /**
     * Position in mediaFormats of the extension being tried; loadPlayer resets it to 0 and the
     * error listener advances it.
     */
    private int currentFormatIndex = 0;
    /**
     * mediaFilePathWithExtension actually holds the path without an extension; playMedia appends
     * one from mediaFormats, e.g. "lecture" is tried as "lecture.mp4", then "lecture.mov", then
     * "lecture.ogg".
     */
    private String mediaFilePathWithExtension, subtitleFilePathWithExtension;
    private String[] mediaFormats;

    //Other constants
    private byte VIDEO = 1, AUDIO = 2, IMAGE = 3, MEDIA_TYPE;
    private Player.Listener defaultEventListener;
    /**
     * Controller hide delay in milliseconds, applied in makeFullScreen; being public, static and
     * mutable, a change affects every instance on its next call.
     */
    public static int CONTROLLER_TIMEOUT_DURATION = 7000;

   public MyExoPlayer(Context context, PlayerView playerView) {
        initializePlayer(context, playerView);
    }

    public MyExoPlayer(Context context){
       initializeLecturePlayerFromService(context);
    }

    /**
     * mediaType is lower-cased before matching, so "Video" works; an unmatched type leaves
     * MEDIA_TYPE and mediaFormats as they were.
     */
    public void setMediaFileWithoutExtension(String filePathWithoutExtension, String mediaType) {
        this.mediaFilePathWithExtension = filePathWithoutExtension;

        // Only "video" and "audio" fill mediaFormats; for image the array stays null, and loadPlayer
        // then throws when it indexes it.
        switch (mediaType.toLowerCase()) {
            case "video":
                this.MEDIA_TYPE = VIDEO;
                this.mediaFormats = new String[]{".mp4", ".mov", ".ogg"};
                break;
            case "audio":
                this.MEDIA_TYPE = AUDIO;
                this.mediaFormats = new String[]{".mp3", ".mov", ".ogg"};
                break;
            case "image":
                this.MEDIA_TYPE = IMAGE;
                break;
        }
    }

    private void initializePlayer(Context context, PlayerView playerView) {
        if (player == null) {
            // Decoder fallback lets the player try another decoder when the first one fails to
            // initialise.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context).setEnableDecoderFallback(true);
            player = new ExoPlayer.Builder(context, renderersFactory).setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000).build();
            playerView.setPlayer(player);
            // On playback error, fall back to the next media format
            defaultEventListener = new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                    // With three formats the index goes 0, 1, 2 and then stops, so the last
                    // format's error gets no retry.
                    if (mediaFormats != null && currentFormatIndex < mediaFormats.length - 1) {
                        currentFormatIndex = currentFormatIndex + 1;
                        playMedia(mediaFormats[currentFormatIndex]);
                    }
                }
            };
        }
    }

    /**
     * Builds the player without a view and creates no format-fallback listener, so
     * defaultEventListener stays as it was.
     */
    public void initializeLecturePlayerFromService(Context context) {
        if (player == null) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context).setEnableDecoderFallback(true);
            player = new ExoPlayer.Builder(context, renderersFactory)
                    .setSeekForwardIncrementMs(10000)
                    .setSeekBackIncrementMs(10000)
                    .build();
        }
    }

    public void loadPlayer(Context context, String filePathWithoutExtension, String mediaType,
                           PlayerView playerView, boolean startPlaying, long contentPosition) {

        // The player is null after releasePlayer; rebuilding here also recreates the listener and
        // attaches the view.
        if (player == null) {
            initializePlayer(context, playerView);
        }
        setMediaFileWithoutExtension(filePathWithoutExtension, mediaType);
        player.setPlayWhenReady(startPlaying);
        // contentPosition is passed through unchanged in milliseconds, unlike
        // loadPlayerFromService, which multiplies by 1000.
        player.seekTo(contentPosition);
        player.addListener(defaultEventListener);

        // Starts again from the first format for each newly loaded file.
        currentFormatIndex = 0;
        playMedia(mediaFormats[currentFormatIndex]);

    }

    public void loadPlayerFromService(Uri mediaFilePathUri, boolean startPlaying, long contentPosition, String subtitleFilePath
                                        ,boolean loadLocal, MediaItem mediaItem){
        uri= mediaFilePathUri;
        subtitleFilePathWithExtension = subtitleFilePath;
        player.setPlayWhenReady(startPlaying);
        // Nothing on this path creates the player, so it must already exist.
        playMediaWithSubtitle(mediaFilePathUri,loadLocal,contentPosition, mediaItem);

    }

    private void playMedia(String format) {
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(mediaFilePathWithExtension + format)));
        // Only the source's MediaItem reaches the player, whose own factory builds the source from
        // the URI; passing false keeps the position set by the earlier seekTo instead of resetting
        // it.
        player.setMediaItem(mediaSource.getMediaItem(), false);
        player.prepare();
    }

    public void seekTo(int time) {
        // Negative times are clamped to 0.
        player.seekTo(Math.max(0,time));
    }

    private void playMediaWithSubtitle(Uri mediaFilePathUri, boolean loadLocal, long contentPosition, MediaItem subTitleFilemediaItem) {
        MediaSource mediaSource;
         // With a subtitle path the caller's MediaItem is played as is, and the URI and loadLocal
         // arguments are not used.
         if (subtitleFilePathWithExtension != null) {
            player.setMediaItem(subTitleFilemediaItem);
             // contentPosition is in seconds: 90 becomes 90000 ms.
             player.seekTo(contentPosition * 1000L);
             player.prepare();
        } else {
            mediaSource = buildMediaSource(mediaFilePathUri,loadLocal);
            player.setMediaItem(mediaSource.getMediaItem());
            player.seekTo(contentPosition * 1000L);
            player.prepare();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // The listener is removed before release, and the field is nulled so getPlayer returns
            // null and loadPlayer rebuilds.
            player.removeListener(defaultEventListener);
            player.release();
            player = null;
        }
    }

    private MediaSource buildMediaSource(Uri uri, boolean loadLocal) {
        MediaSource source;
        // The two branches differ only in the user agent string.
        if(loadLocal) {
            source = new ProgressiveMediaSource.Factory(
                    new DefaultHttpDataSource.Factory().setUserAgent("Exoplayer-local")).
                    createMediaSource(MediaItem.fromUri(uri));
        }
        else {
            source = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory().setUserAgent("myExoPlayer")).
                    createMediaSource(MediaItem.fromUri(uri));
        }
        return source;
    }

    /**
     * The PlayerView layout must contain a TextView with id fullScreen; its icon text is swapped,
     * and flags of 0 restore the normal system bars.
     */
    public void makeFullScreen(boolean toEnterFullScreen, PlayerView playerView) {
        int flags;

        if (toEnterFullScreen) {
            ((TextView) playerView.findViewById(R.id.fullScreen)).setText(R.string.fa_compress);
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        } else {
            ((TextView) playerView.findViewById(R.id.fullScreen)).setText(R.string.fa_expand);
            flags = 0;
        }

        playerView.setControllerShowTimeoutMs(CONTROLLER_TIMEOUT_DURATION);
        playerView.setSystemUiVisibility(flags);
    }

    /**
     * value is an index into VideoSpeedEnums; pitch stays at 1.
     */
    public void setSpeed(int value) {
        PlaybackParameters playbackParameters = new PlaybackParameters(
                QbankEnums.VideoSpeedEnums.getVideoSpeedByIndex(value), (float) 1);
        player.setPlaybackParameters(playbackParameters);
    }

    /**
     * Reads fields in the order writeToParcel writes them; the player slot was written as null, so
     * player is null afterwards, and an exception leaves the remaining fields at their defaults.
     */
    protected MyExoPlayer(Parcel in) {
        if(in == null)
            return;
        try{
            this.player = (ExoPlayer)in.readValue(null);
            this.mediaFormats = in.createStringArray();
            this.currentFormatIndex = in.readInt();
            this.VIDEO = in.readByte();
            this.AUDIO = in.readByte();
            this.IMAGE = in.readByte();
            this.MEDIA_TYPE = in.readByte();
            this.mediaFilePathWithExtension = in.readString();
            this.subtitleFilePathWithExtension = in.readString();
            this.uri = (Uri) in.readValue(null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static final Creator<MyExoPlayer> CREATOR = new Creator<MyExoPlayer>() {
        @Override
        public MyExoPlayer createFromParcel(Parcel in) {
            return new MyExoPlayer(in);
        }

        @Override
        public MyExoPlayer[] newArray(int size) {
            return new MyExoPlayer[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be matched in the Parcel constructor.
        // The player itself cannot be marshalled, so an empty slot keeps the field order.
        dest.writeValue(null);
        dest.writeStringArray(mediaFormats);
        dest.writeInt(currentFormatIndex);
        dest.writeByte(VIDEO);
        dest.writeByte(AUDIO);
        dest.writeByte(IMAGE);
        dest.writeByte(MEDIA_TYPE);
        dest.writeString(mediaFilePathWithExtension);
        dest.writeString(subtitleFilePathWithExtension);
        dest.writeValue(uri);
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Replaces the reference without releasing the old player or moving the listener to the new
     * one.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
