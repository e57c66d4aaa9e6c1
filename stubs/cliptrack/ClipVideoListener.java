/*
 * Stand-in for the listener of the bottom track view library, which is not served: what the clip
 * track reports. Each call gives the handle's position, the range (startTime, endTime), the range's
 * length (trackDuration) and the video's length (durations), all in milliseconds.
 */
package cliptrack;

public interface ClipVideoListener {
    void onLeftHandleMoved(long position, long startTime, long endTime, long trackDuration, long durations);

    void onRightHandleMoved(long position, long startTime, long endTime, long trackDuration, long durations);

    void onLeftHandleReleased(long position, long startTime, long endTime, long trackDuration, long durations);

    void onRightHandleReleased(long position, long startTime, long endTime, long trackDuration, long durations);

    void onTrackStart(long position, long startTime, long endTime, long trackDuration, long durations);

    void onTrackEnd(long position, long startTime, long endTime, long trackDuration, long durations);

    void onTrackClick(long position, long startTime, long endTime, long trackDuration, long durations);

    void onTrackReset(long position, long startTime, long endTime, long trackDuration, long durations);
}
