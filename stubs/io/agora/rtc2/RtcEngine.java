// Stand-in for Agora RTC's RtcEngine: no voice device here; keeps the channel, role, mute and mixing state and reports them to the handler.
package io.agora.rtc2;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

public class RtcEngine {
    private static RtcEngine sInstance;

    private final Context context;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    private String channelId;
    private String token;
    private int localUid;
    private long joinedAt;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private boolean localAudioEnabled = true;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private int volumeInterval;

    private String mixingPath;
    private int mixingDuration;
    private int mixingCycle;
    private int mixingVolume = 100;
    private long mixingStartedAt;
    private int mixingPausedAt = -1;

    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (channelId == null || volumeInterval <= 0) {
                return;
            }
            // Since no audio is captured, each interval reports an empty speaker list and a total
            // volume of 0; the real engine reports the speakers' measured volumes.
            handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[0], 0);
            main.postDelayed(this, volumeInterval);
        }
    };

    private final Runnable mixingCompleted = new Runnable() {
        @Override
        public void run() {
            if (mixingPath == null) {
                return;
            }
            mixingPath = null;
            handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED,
                    Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED);
        }
    };

    private RtcEngine(RtcEngineConfig config) {
        context = config.mContext;
        handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an event handler");
        }
        if (sInstance == null) {
            sInstance = new RtcEngine(config);
        }
        return sInstance;
    }

    /**
     * This setting and the others like it up to setParameters are accepted, ignored and answered
     * with ERR_OK, where the real engine applies them to its audio pipeline.
     */
    public int setChannelProfile(int profile) {
        return Constants.ERR_OK;
    }

    public int setAudioProfile(int profile) {
        return Constants.ERR_OK;
    }

    public int setAudioScenario(int scenario) {
        return Constants.ERR_OK;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return Constants.ERR_OK;
    }

    public int setAINSMode(boolean enabled, int mode) {
        return Constants.ERR_OK;
    }

    public int setParameters(String parameters) {
        return Constants.ERR_OK;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        main.removeCallbacks(volumeReport);
        if (channelId != null && interval > 0) {
            main.postDelayed(volumeReport, interval);
        }
        return Constants.ERR_OK;
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        if (channelId == null || channelId.isEmpty()) {
            return -2;
        }
        if (this.channelId != null) {
            return -17;
        }
        this.token = token;
        this.channelId = channelId;
        this.localUid = uid != 0 ? uid : random.nextInt(Integer.MAX_VALUE - 1) + 1;
        final long requestedAt = SystemClock.elapsedRealtime();
        final String joined = channelId;
        final int joinedUid = localUid;
        // The join succeeds on the next main-loop turn without any network, whereas the real
        // engine connects to its servers and calls the handler on an SDK thread rather than the
        // main one.
        main.post(() -> {
            if (!joined.equals(this.channelId)) {
                return;
            }
            joinedAt = SystemClock.elapsedRealtime();
            handler.onJoinChannelSuccess(joined, joinedUid, (int) (joinedAt - requestedAt));
            if (volumeInterval > 0) {
                main.removeCallbacks(volumeReport);
                main.postDelayed(volumeReport, volumeInterval);
            }
        });
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        if (channelId == null) {
            return Constants.ERR_OK;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = joinedAt == 0 ? 0 : (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        // Fixed at 1 because this stub tracks no remote users; the real engine reports the users
        // it saw in the channel.
        stats.users = 1;
        channelId = null;
        token = null;
        joinedAt = 0;
        main.removeCallbacks(volumeReport);
        stopMixing(false);
        main.post(() -> handler.onLeaveChannel(stats));
        return Constants.ERR_OK;
    }

    public int renewToken(String token) {
        if (channelId == null) {
            return -Constants.ERR_NOT_READY;
        }
        this.token = token;
        return Constants.ERR_OK;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -2;
        }
        clientRole = role;
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return Constants.ERR_OK;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return Constants.ERR_OK;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return Constants.ERR_OK;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -2;
        }
        recordingVolume = volume;
        return Constants.ERR_OK;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -2;
        }
        playbackVolume = volume;
        return Constants.ERR_OK;
    }

    /**
     * Nothing is played here. Mixing is only timed from the file's duration, so the position and
     * the completion event follow the clock, while the real engine decodes and plays the file.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        stopMixing(false);
        if (filePath == null || !isReadable(filePath)) {
            main.post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_FAILED,
                    Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return Constants.ERR_OK;
        }
        mixingPath = filePath;
        mixingDuration = readDuration(filePath);
        mixingCycle = cycle;
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingPausedAt = -1;
        main.post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING,
                Constants.AUDIO_MIXING_REASON_OK));
        scheduleCompletion();
        return Constants.ERR_OK;
    }

    private boolean isReadable(String path) {
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("/assets/")) {
            return true;
        }
        return new File(path).canRead();
    }

    private int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<>());
            } else if (path.startsWith("/assets/")) {
                retriever.setDataSource(context.getAssets().openFd(path.substring(8)).getFileDescriptor());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void scheduleCompletion() {
        main.removeCallbacks(mixingCompleted);
        if (mixingPath == null || mixingPausedAt >= 0 || mixingCycle < 0) {
            return;
        }
        // Completion fires once, after duration times cycle milliseconds measured from the start:
        // a 30000 ms file with cycle 2 ends 60000 ms after starting, a cycle of 0 counts as 1, and
        // a negative cycle never completes. The real engine also reports ONE_LOOP_COMPLETED after
        // each loop, which this stub never sends.
        long total = (long) mixingDuration * Math.max(mixingCycle, 1);
        long remaining = total - (SystemClock.elapsedRealtime() - mixingStartedAt);
        main.postDelayed(mixingCompleted, Math.max(remaining, 0));
    }

    public int pauseAudioMixing() {
        if (mixingPath == null || mixingPausedAt >= 0) {
            return -Constants.ERR_FAILED;
        }
        mixingPausedAt = getAudioMixingCurrentPosition();
        main.removeCallbacks(mixingCompleted);
        main.post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PAUSED,
                Constants.AUDIO_MIXING_REASON_PAUSED_BY_USER));
        return Constants.ERR_OK;
    }

    public int resumeAudioMixing() {
        if (mixingPath == null || mixingPausedAt < 0) {
            return -Constants.ERR_FAILED;
        }
        mixingStartedAt = SystemClock.elapsedRealtime() - mixingPausedAt;
        mixingPausedAt = -1;
        main.post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING,
                Constants.AUDIO_MIXING_REASON_RESUMED_BY_USER));
        scheduleCompletion();
        return Constants.ERR_OK;
    }

    public int stopAudioMixing() {
        stopMixing(true);
        return Constants.ERR_OK;
    }

    private void stopMixing(boolean report) {
        main.removeCallbacks(mixingCompleted);
        if (mixingPath == null) {
            return;
        }
        mixingPath = null;
        mixingPausedAt = -1;
        if (report) {
            main.post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED,
                    Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER));
        }
    }

    public int getAudioMixingDuration() {
        return mixingPath == null ? -Constants.ERR_FAILED : mixingDuration;
    }

    public int getAudioMixingCurrentPosition() {
        if (mixingPath == null) {
            return -Constants.ERR_FAILED;
        }
        if (mixingPausedAt >= 0) {
            return mixingPausedAt;
        }
        long elapsed = SystemClock.elapsedRealtime() - mixingStartedAt;
        return mixingDuration > 0 ? (int) (elapsed % mixingDuration) : 0;
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingPath == null || pos < 0 || (mixingDuration > 0 && pos > mixingDuration)) {
            return -Constants.ERR_FAILED;
        }
        if (mixingPausedAt >= 0) {
            mixingPausedAt = pos;
        } else {
            mixingStartedAt = SystemClock.elapsedRealtime() - pos;
            scheduleCompletion();
        }
        return Constants.ERR_OK;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return -2;
        }
        mixingVolume = volume;
        return Constants.ERR_OK;
    }

    public int getAudioTrackCount() {
        if (mixingPath == null) {
            return -Constants.ERR_FAILED;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(mixingPath);
            int count = 0;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    count++;
                }
            }
            return count;
        } catch (Exception e) {
            return -Constants.ERR_FAILED;
        } finally {
            extractor.release();
        }
    }
}
