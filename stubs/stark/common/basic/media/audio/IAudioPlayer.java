/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: a player of one
 * audio file at a time, telling its listener of the playing state and time.
 */
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    interface IListener {
        /** Playing started (true), or paused, stopped or ended (false). */
        void onPlayChange(boolean isPlaying);

        /** Where the playing is and the file's length, in milliseconds. */
        void onUpdatePlayTime(int curMs, int durationMs);
    }

    /** Plays the file from its start; what was playing stops. */
    void play(String path);

    void pause();

    /** Goes on after pause(); after stop() or the end it plays the last file from its start. */
    void resume();

    void stop();

    boolean isPlaying();

    void seekTo(int ms);

    void setListener(IListener listener);
}
