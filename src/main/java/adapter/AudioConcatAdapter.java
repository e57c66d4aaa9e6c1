/*
 * Shows a list of audio file paths, one row each with the file name and an icon, and drives a
 * shared IAudioPlayer from taps on that icon. The adapter is the player's listener. A tap plays or
 * pauses and records the playing path in mPlayingPath, and the player's stop callback clears it.
 * After each change every row is redrawn, so only the row whose path equals mPlayingPath shows
 * zanting1 and the rest show bofang1.
 */
package adapter;

import adad.qhuiwi.qdaj.R;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.audio.IAudioPlayer;

/**
 * The picked audio files (paths), each row with its name and a button that plays it through the
 * player, or pauses it while it plays.
 */
public class AudioConcatAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements IAudioPlayer.IListener {

    /** A file and the part of it to use. */
    public static class AudioItem {
        public final String path;
        public final Clip clip;

        public AudioItem(String path, Clip clip) {
            this.path = path;
            this.clip = clip;
        }

        /** A range of the file, in milliseconds. */
        public static class Clip {
            private final long startTime;
            private final long endTime;

            public Clip(long startTime, long endTime) {
                this.startTime = startTime;
                this.endTime = endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }
        }
    }

    /**
     * This is the same list handed to the base adapter, so adding to it changes the rows. A notify
     * call is still needed before the rows redraw.
     */
    public final List<String> paths;
    private final IAudioPlayer mPlayer;
    /**
     * Holds the path whose row is marked as playing, or null for none. It is compared with equals,
     * so a path listed twice marks both rows.
     */
    private String mPlayingPath;

    public AudioConcatAdapter(IAudioPlayer player) {
        this(player, new ArrayList<>());
    }

    private AudioConcatAdapter(IAudioPlayer player, List<String> paths) {
        super(R.layout.item_ae_concat, paths);
        this.paths = paths;
        mPlayer = player;
        // Registering here lets onPlayChange clear the mark once playback stops.
        player.setListener(this);
        addChildClickViewIds(R.id.ivPlay);
        setOnItemChildClickListener((adapter, view, position) -> {
            String path = getItem(position);
            // Tapping the marked row only pauses, and onPlayChange(false) later clears the mark
            // and redraws.
            if (path.equals(mPlayingPath)) {
                mPlayer.pause();
            } else {
                mPlayer.play(path);
                // The mark is set only if the player reports playing right after play. For
                // example, with rows A (marked) and B, tapping B plays B and marks it, and the
                // full redraw turns A back to bofang1.
                mPlayingPath = mPlayer.isPlaying() ? path : null;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String path) {
        holder.setText(R.id.tvName, FileUtils.getFileName(path));
        holder.setImageResource(R.id.ivPlay, path.equals(mPlayingPath) ? R.drawable.zanting1 : R.drawable.bofang1);
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        // Redraws only when playback stopped while a row was still marked, so repeated stop
        // callbacks cost nothing.
        if (!isPlaying && mPlayingPath != null) {
            mPlayingPath = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdatePlayTime(int curMs, int durationMs) {
    }
}
