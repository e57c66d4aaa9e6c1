/*
 * Stand-in for the video editing library's EpVideo (VideoHandle), which is not served: a video file
 * and the edits to make to it (part, crop, turn, pictures), written as ffmpeg filters by EpEditor.
 */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    public final String path;
    /** Start and length of the part to keep, in seconds; a length below 0 keeps all. */
    public float clipStart, clipDuration = -1;
    final List<String> filters = new ArrayList<>();
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    /** Keeps duration seconds from start seconds. */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = Math.max(duration, 0);
        return this;
    }

    /** Turns the picture by degree counter-clockwise (90 left, 270 right), then mirrors it left to right if asked. */
    public EpVideo rotation(int degree, boolean mirror) {
        switch ((degree % 360 + 360) % 360) {
            case 90:
                filters.add("transpose=cclock");
                break;
            case 180:
                filters.add("hflip,vflip");
                break;
            case 270:
                filters.add("transpose=clock");
                break;
        }
        if (mirror) {
            filters.add("hflip");
        }
        return this;
    }

    /** Keeps the width x height rectangle whose top left corner is at x, y (sizes made even for the encoder). */
    public EpVideo crop(int width, int height, int x, int y) {
        filters.add("crop=" + (width & ~1) + ":" + (height & ~1) + ":" + x + ":" + y);
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
