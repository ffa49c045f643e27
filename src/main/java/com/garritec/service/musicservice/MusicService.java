/*
 * Runs lecture audio playback as a Media3 session service around a MyExoPlayer and posts the
 * playback notification. onCreate builds the player, the audio attributes, the session and the
 * notification provider, in that order, because the session wraps the player. A controller starts
 * playback by sending media items whose metadata extras carry the stream settings; onAddMediaItems
 * copies those extras into fields and loads the player directly, and the notification reads the
 * titles and product description from the same fields. Releasing on destroy, task removal or
 * controller disconnect clears the session and player, and onGetSession rebuilds them on the next
 * connection.
 */
package com.garritec.service.musicservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.core.app.NotificationCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.MediaStyleNotificationHelper;
import androidx.media3.session.SessionCommand;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.garritec.R;
import com.garritec.customcontrol.players.MyExoPlayer;
import com.garritec.service.download.LectureDownloadManager;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@UnstableApi
public class MusicService extends MediaSessionService {
    /**
     * Holds this service, set in onCreate before initialize, because the player, intents and
     * notification builder all need a Context.
     */
    private Context context;

    private MediaSession mediaSession;
    private MyExoPlayer mExoPlayer;
    private AudioAttributes mAttrs;

    /**
     * The last accepted item and its URI are kept so the error listener can reload the same
     * stream.
     */
    private MediaItem currentMediaItem;
    private Uri currentMediaUri;

    public static final String PLAYBACK_CHANNEL_ID = "playback_channel";
    public static final int PLAYBACK_NOTIFICATION_ID = 1;

    private boolean shouldAutoPlay;
    private boolean isFromTestWindow;
    private boolean loadLocal;
    /**
     * Starts from the "CURRENT_PLAYING_POSITION" extra. The player listener then overwrites it
     * with whole seconds, for example a content position of 65,432 ms is stored as 65.
     */
    private long currentPlayingPosition;
    private String subtitlePath;
    private String lectureTitle;
    private String chapterTitle;
    private String topLevelProductDesc;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        initialize();
    }

    /**
     * initializePlayer does nothing while a player exists, but initMediaSession builds a new
     * session on every call.
     */
    public void initialize() {
        initializePlayer();
        initializeAttributes();
        initMediaSession();
        initMediaNotificationProvider();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onTaskRemoved(@Nullable Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        releasePlayer();
    }

    /**
     * Stops and releases the player through the session, then releases the session. Nulling the
     * session lets onGetSession rebuild it, and the null check lets this run twice (disconnect
     * followed by destroy) without releasing again. Nulling mExoPlayer makes the next
     * initializePlayer create a fresh player.
     */
    private void releasePlayer() {
        if (mediaSession != null) {
            mediaSession.getPlayer().stop();
            mediaSession.getPlayer().release();
            mediaSession.release();
            mediaSession = null;
        }
        clearListener();
        shouldAutoPlay = false;
        mExoPlayer = null;
        currentMediaItem = null;
    }

    @Nullable
    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Covers a controller connecting after releasePlayer has cleared everything.
        if (mediaSession == null) {
            initialize();
        }
        return mediaSession;
    }

    private void initializePlayer() {
        if (mExoPlayer == null) {
            mExoPlayer = new MyExoPlayer(context);
            mExoPlayer.getPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
            mExoPlayer.getPlayer().addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // Guards against the listener firing after releasePlayer has cleared the
                    // player.
                    if (mExoPlayer != null && mExoPlayer.getPlayer() != null) {
                        // A player error reported while idle and set to play reloads the current
                        // item from the last saved position, with autoplay forced on.
                        if (mExoPlayer.getPlayer().getPlayWhenReady() && playbackState == Player.STATE_IDLE && mExoPlayer.getPlayer().getPlayerError() != null) {
                            mExoPlayer.loadPlayerFromService(currentMediaUri, true, currentPlayingPosition, subtitlePath, loadLocal, currentMediaItem);
                        } else if (!mExoPlayer.getPlayer().getPlayWhenReady() || playbackState != Player.STATE_READY) {
                            // Clamps to zero so a negative content position never becomes the
                            // restart point.
                            currentPlayingPosition = Math.max(0, mExoPlayer.getPlayer().getContentPosition() / 1000);
                        }
                    }
                }
            });
        }
    }

    /**
     * The attributes are built once and applied in onAddMediaItems with audio focus handling
     * turned on.
     */
    private void initializeAttributes() {
        mAttrs = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build();
    }

    @OptIn(markerClass = UnstableApi.class)
    private void initMediaSession() {
        // The session id comes from the current time in milliseconds, so a session rebuilt after
        // release gets a new id.
        mediaSession = new MediaSession.Builder(this, mExoPlayer.getPlayer())
                .setId(String.valueOf(Calendar.getInstance().getTimeInMillis()))
                .setCallback(mySessionCallback)
                .build();
        // On the first build isFromTestWindow still holds its default false. A rebuild uses
        // whatever the last accepted item set.
        if (!isFromTestWindow) {
            Intent sessionIntent = new Intent(context, SubscriptionActivity.class);
            sessionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mediaSession.setSessionActivity(PendingIntent.getActivity(context, 0, sessionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    private void initMediaNotificationProvider() {
        setMediaNotificationProvider(new MediaNotification.Provider() {
            @Override
            public MediaNotification createNotification(MediaSession mediaSession, ImmutableList<CommandButton> customLayout, MediaNotification.ActionFactory actionFactory, Callback onNotificationChangedCallback) {
                Intent intent = new Intent(context, SubscriptionActivity.class);
                // Opens the login screen instead when the download manager's stored activity
                // reference is a LoginActivity.
                if (LectureDownloadManager.INSTANCE.getActivityContext() != null && LectureDownloadManager.INSTANCE.getActivityContext().get() instanceof LoginActivity) {
                    intent = new Intent(context, LoginActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Runs on every notification build; recreating a channel with an existing id does
                // not add a second channel.
                CreateNotificationChannel();

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PLAYBACK_CHANNEL_ID)
                        .setContentTitle(lectureTitle)
                        .setContentText(chapterTitle)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(getLargeNotificationIcon())
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setColorized(false)
                        .setAutoCancel(false)
                        .setContentIntent(isFromTestWindow ? null : pendingIntent)
                        .setStyle(new MediaStyleNotificationHelper.MediaStyle(mediaSession));

                return new MediaNotification(PLAYBACK_NOTIFICATION_ID, builder.build());
            }

            @Override
            public boolean handleCustomCommand(MediaSession session, String action, Bundle extras) {
                // Returning false reports that no custom notification action is handled here.
                return false;
            }

            @Override
            public NotificationChannelInfo getNotificationChannelInfo() {
                return new NotificationChannelInfo(PLAYBACK_CHANNEL_ID, PLAYBACK_CHANNEL_ID);
            }
        });
    }

    private void CreateNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(PLAYBACK_CHANNEL_ID, PLAYBACK_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    /**
     * Compares the product description from the last accepted item against four product values and
     * falls back to the generic icon when none match.
     */
    private Bitmap getLargeNotificationIcon() {
        return topLevelProductDesc.equals(QbankEnums.TopLevelProduct.CPA.getToLevelProductDesc()) ? BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_icon_cpa) :
                topLevelProductDesc.equals(QbankEnums.TopLevelProduct.NCLEX.getToLevelProductDesc()) ? BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_icon_nursing) :
                        topLevelProductDesc.equals(QbankEnums.TopLevelProduct.CFA.getToLevelProductDesc()) ? BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_icon_cfa) :
                                topLevelProductDesc.equals(QbankEnums.TopLevelProduct.LEGAL.getToLevelProductDesc()) ? BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_icon_legal) :
                                        BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_icon);
    }

    private final MediaSession.Callback mySessionCallback = new MediaSession.Callback() {
        @Override
        public MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
            // Takes the default result so its session commands can be extended rather than
            // replaced.
            MediaSession.ConnectionResult connectionResult = MediaSession.Callback.super.onConnect(session, controller);
            Bundle sessionCommandGetPlayerButtonState = new Bundle();
            // Controllers receive a "GET_PLAYER" session command whose extras hold this service's
            // MyExoPlayer.
            sessionCommandGetPlayerButtonState.putParcelable("EXO_PLAYER", getPlayer());
            return MediaSession.ConnectionResult.accept(
                    connectionResult.availableSessionCommands.buildUpon().add(new SessionCommand("GET_PLAYER", sessionCommandGetPlayerButtonState)).build(),
                    MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS.buildUpon().removeAll(Player.COMMAND_SEEK_TO_PREVIOUS, Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM).build());
        }

        @UnstableApi
        @Override
        public ListenableFuture<List<MediaItem>> onAddMediaItems(MediaSession mediaSession, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
            // Only items with metadata extras and isPlayable set to true are used; the rest are
            // ignored. When several qualify, each one overwrites the fields and reloads the
            // player, so the last one ends up playing.
            for (MediaItem mediaItem : mediaItems) {
                if (mediaItem.mediaMetadata.extras != null && Boolean.TRUE.equals(mediaItem.mediaMetadata.isPlayable)) {
                    currentMediaItem = mediaItem;
                    currentMediaUri = mediaItem.localConfiguration != null ? mediaItem.localConfiguration.uri : null;
                    currentPlayingPosition = mediaItem.mediaMetadata.extras.getLong("CURRENT_PLAYING_POSITION", 0);
                    lectureTitle = mediaItem.mediaMetadata.extras.getString("LECTURE_TITLE");
                    chapterTitle = mediaItem.mediaMetadata.extras.getString("CHAPTER_TITLE");
                    isFromTestWindow = mediaItem.mediaMetadata.extras.getBoolean("IS_FROM_TEST_WINDOW");
                    loadLocal = mediaItem.mediaMetadata.extras.getBoolean("LOAD_LOCAL");
                    shouldAutoPlay = mediaItem.mediaMetadata.extras.getBoolean("SHOULD_AUTO_PLAY");
                    subtitlePath = mediaItem.mediaMetadata.extras.getString("SUBTITLE_PATH");
                    topLevelProductDesc = mediaItem.mediaMetadata.extras.getString("TOP_LEVEL_PRODUCT_DECS");
                    // Applies the media attributes with audio focus handling before each load.
                    mExoPlayer.getPlayer().setAudioAttributes(mAttrs, true);
                    mExoPlayer.loadPlayerFromService(currentMediaUri, shouldAutoPlay, currentPlayingPosition, subtitlePath, loadLocal, currentMediaItem);
                }
            }
            // Returns an empty list, so the session adds nothing to the player's playlist;
            // loadPlayerFromService above is what loads the stream.
            return Futures.immediateFuture(new ArrayList<>());
        }

        @OptIn(markerClass = UnstableApi.class)
        @Override
        public void onDisconnected(MediaSession session, MediaSession.ControllerInfo controller) {
            // Removes the notification and stops the service when a controller disconnects, then
            // frees the player and session.
            stopForeground(true);
            stopSelf();
            releasePlayer();
        }
    };

    /**
     * Returns null once releasePlayer has run and before the player is rebuilt.
     */
    public MyExoPlayer getPlayer() {
        return mExoPlayer;
    }
}
