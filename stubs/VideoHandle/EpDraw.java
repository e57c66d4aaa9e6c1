/*
 * Stand-in for the video editing library's EpDraw (VideoHandle), which is not served: a picture drawn
 * over a video.
 */
package VideoHandle;

public class EpDraw {
    public final String picPath;
    /** Place and size in video pixels; a size of 0 keeps the picture's own. */
    public final int x, y, width, height;
    /** An animated picture (GIF) loops for the length of the video. */
    public final boolean isAnimation;
    /** Clockwise turn of the picture in degrees. */
    public float rotate;

    public EpDraw(String picPath, int x, int y, int width, int height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
