/*
 * Drives each video-editing screen under Robolectric with native graphics, feeding it real clips
 * that ffmpeg writes into a temporary folder and checking the output files with ffprobe. Each
 * screen takes its input through a static videoPath field set before the activity is built.
 * Background work counts as finished once a static output path no longer equals the input path,
 * polled with TestMedia.waitUntil. The player never really prepares here, so tests that need a
 * frame size fire the VideoView's prepared listener themselves. Results are judged on the files
 * (duration, frame size, luma statistics) and on the preview being switched to the new file.
 */
package flc.ast.activity;

import static flc.ast.TestMedia.row;
import static flc.ast.TestMedia.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.VideoSpliceAdapter;
import flc.ast.FakeMediaStore;
import flc.ast.TestMedia;

/** Splice, crop, background colour and text, each on real clips through its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditJobsTest {

    /**
     * A fresh folder for each test holds the generated clips, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The player reports the clip prepared, with its frame size. */
    private static void prepared(VideoView view, int width, int height) {
        // The shadow keeps the listener the activity registered; calling it with an anonymous
        // MediaPlayer that overrides only the two size getters gives the screen a frame size
        // without any decoding.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        });
    }

    /** A signalstats value (e.g. YMAX, YAVG) of the first frame, after the filters (ending in a comma). */
    private static double luma(String path, String filters, String key) throws Exception {
        // Builds the lavfi graph movie=<path>,<filters>signalstats, so filters must be empty or
        // end with a comma; csv=p=0 prints one bare value per frame and the split keeps the first
        // frame's, e.g. filters "crop=800:200:0:0," measures only the top 800x200 strip.
        return Double.parseDouble(TestMedia.run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=" + path + "," + filters + "signalstats",
                "-show_entries", "frame_tags=lavfi.signalstats." + key, "-of", "csv=p=0").split("\n")[0]);
    }

    private static int size(String path, String entry) throws Exception {
        // Selecting stream v:0 returns one line for the first video stream, so the audio stream
        // adds nothing that would break parseInt.
        return Integer.parseInt(TestMedia.probe(path, "stream=" + entry, "v:0"));
    }

    @Test
    public void thePickerOpensEachEditScreenWithThePickedVideo() throws Exception {
        // The picker lists nothing without the media read permissions, so both are granted before
        // it is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        String path = TestMedia.video(tmp.getRoot(), "v.mp4", 1, 160, 120);
        FakeMediaStore.install().add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, 1000);
        // types and screens pair up by index: the "type" extra given to the picker decides which
        // screen its click opens.
        int[] types = {SelVideoActivity.TYPE_SPLICE, SelVideoActivity.TYPE_TAILOR, SelVideoActivity.TYPE_BG, SelVideoActivity.TYPE_TEXT};
        List<Class<?>> screens = Arrays.asList(VideoSpliceActivity.class, VideoTailorActivity.class, VideoBgActivity.class, ViewTextActivity.class);
        // Clearing all four paths first means the final check only passes if each click wrote the
        // path of its own screen.
        VideoSpliceActivity.videoPath = VideoTailorActivity.videoPath = VideoBgActivity.videoPath = ViewTextActivity.videoPath = null;
        for (int i = 0; i < types.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelVideoActivity.class).putExtra("type", types[i]);
            SelVideoActivity picker = Robolectric.buildActivity(SelVideoActivity.class, intent).setup().get();
            // The picker fills its list off the main thread, so the test waits for a row before
            // clicking it.
            TestMedia.waitUntil(() -> picker.mDataBinding.rvSelVideoList.getAdapter().getItemCount() > 0);
            row(picker.mDataBinding.rvSelVideoList, 0).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(screens.get(i).getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Arrays.asList(path, path, path, path),
                Arrays.asList(VideoSpliceActivity.videoPath, VideoTailorActivity.videoPath, VideoBgActivity.videoPath, ViewTextActivity.videoPath));
    }

    @Test
    public void spliceNeedsTwoClipsThenJoinsThemInListOrder() throws Exception {
        // Clip a is 1 s at 320x240 and clip b 2 s at 160x120, so the joined file can be told apart
        // by its duration and width.
        String a = TestMedia.video(tmp.getRoot(), "a.mp4", 1, 320, 240);
        String b = TestMedia.video(tmp.getRoot(), "b.mp4", 2, 160, 120);
        VideoSpliceActivity.videoPath = a;
        VideoSpliceActivity activity = Robolectric.buildActivity(VideoSpliceActivity.class).setup().get();
        // With only clip a in the list, generating is refused with a toast.
        activity.mDataBinding.ivGenerate.performClick();
        assertEquals("Please select at least two videos", toast());

        activity.mDataBinding.ivVideoSpliceAdd.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The "Again" flag makes the picker hand the path back as a result instead of opening a
        // screen, as LocalVideosTest checks.
        assertTrue(pick.getBooleanExtra("Again", false));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("VideoPath", b));
        // clips is the adapter's own list, so the later swap shows up in it without fetching it
        // again.
        List<String> clips = ((VideoSpliceAdapter) activity.mDataBinding.rvVideoSplice.getAdapter()).getData();
        // The returned clip b is expected before a, ahead of the clip that opened the screen.
        assertEquals(Arrays.asList(b, a), clips);
        row(activity.mDataBinding.rvVideoSplice, 0).findViewById(R.id.ivVideoSpliceItemSwap).performClick();
        assertEquals(Arrays.asList(a, b), clips);
        // only the last clip has no neighbour to swap with, however often the rows are bound again
        for (int pass = 0; pass < 2; pass++) {
            assertEquals(View.VISIBLE, row(activity.mDataBinding.rvVideoSplice, 0).findViewById(R.id.ivVideoSpliceItemSwap).getVisibility());
            assertEquals(View.INVISIBLE, row(activity.mDataBinding.rvVideoSplice, 1).findViewById(R.id.ivVideoSpliceItemSwap).getVisibility());
            // Rebinding row 1 checks that the visibility is worked out again on each bind rather
            // than left from the first layout.
            activity.mDataBinding.rvVideoSplice.getAdapter().notifyItemChanged(1);
        }

        activity.mDataBinding.ivGenerate.performClick();
        // Joining runs in the background; it is done when the static videoPath has moved away from
        // clip a.
        TestMedia.waitUntil(() -> !a.equals(VideoSpliceActivity.videoPath));
        String out = VideoSpliceActivity.videoPath;
        // 1 s plus 2 s gives 3.0 s, accepted within 0.3 s.
        assertEquals(3.0, TestMedia.duration(out), 0.3);
        // 320 is clip a's width, so the output keeps the first clip's frame rather than b's 160.
        assertEquals(320, size(out, "width"));
        assertEquals(out, shadowOf(activity.mDataBinding.videoView).getVideoPath());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void cropKeepsTheFramedPartAndExportCopiesIt() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        String src = TestMedia.video(tmp.getRoot(), "src.mp4", 1, 640, 480);
        VideoTailorActivity.videoPath = src;
        VideoTailorActivity activity = Robolectric.buildActivity(VideoTailorActivity.class).setup().get();
        // The screen needs the video size before a crop preset can be laid over it, so a 640x480
        // prepare is reported first.
        prepared(activity.mDataBinding.videoView, 640, 480);
        // Tapping the second entry of the crop list sets a frame on the cut view.
        row(activity.mDataBinding.rvTailor, 1).performClick();
        float[] cut = activity.mDataBinding.cutView.getCutArr();
        // The frame spans cut[2]-cut[0] by cut[3]-cut[1] in view pixels; dividing by the view's
        // rect size and scaling by 640 and 480 maps it to source pixels, e.g. 270 of a 540-wide
        // rect gives 320.
        double width = (cut[2] - cut[0]) / activity.mDataBinding.cutView.getRectWidth() * 640;
        double height = (cut[3] - cut[1]) / activity.mDataBinding.cutView.getRectHeight() * 480;
        // The bounds only prove the preset shrinks the frame below the full 640x480; no ratio is
        // checked.
        assertTrue(width > 0 && width < 600 && height > 0 && height < 460);

        activity.mDataBinding.ivGenerate.performClick();
        // This screen reports its output through savePath, not videoPath.
        TestMedia.waitUntil(() -> !src.equals(VideoTailorActivity.savePath));
        String out = VideoTailorActivity.savePath;
        // Two pixels of slack cover rounding between the float frame and the whole-pixel size of
        // the encoded clip.
        assertEquals(width, size(out, "width"), 2);
        assertEquals(height, size(out, "height"), 2);
        assertEquals(out, shadowOf(activity.mDataBinding.videoView).getVideoPath());

        activity.mDataBinding.tvDeriveVideo.performClick();
        // Advancing the looper a second runs work the export posts with a delay, before polling
        // for its toast.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestMedia.waitUntil(() -> ShadowToast.getLatestToast() != null);
        List<ContentValues> rows = store.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        assertEquals(1, rows.size());
        // Matching widths show the exported row is the cropped clip, not the 640-wide source.
        assertEquals(size(out, "width"), size(rows.get(0).getAsString(MediaStore.MediaColumns.DATA), "width"));
    }

    @Test
    public void leavingTheCropScreenPausesThePreviewAndComingBackPlaysIt() throws Exception {
        VideoTailorActivity.videoPath = TestMedia.video(tmp.getRoot(), "src.mp4", 1, 160, 120);
        ActivityController<VideoTailorActivity> screen = Robolectric.buildActivity(VideoTailorActivity.class).setup();
        VideoView view = screen.get().mDataBinding.videoView;
        // pause then stop plays the user leaving the screen; setup has already run create, start
        // and resume.
        screen.pause().stop();
        assertFalse(view.isPlaying());
        // restart, start and resume play the user coming back, after which the preview is expected
        // to play again.
        screen.restart().start().resume();
        assertTrue(view.isPlaying());
    }

    @Test
    public void eachPlayerScreenOpensAndClosesWithNoVideoPath() {
        // An empty string, not null, is the missing path here; each screen must get through its
        // whole lifecycle with it.
        VideoBgActivity.videoPath = VideoRotateActivity.videoPath = VideoSpliceActivity.videoPath = VideoUpendActivity.videoPath = "";
        TakeCompActivity.videoPath = ViewTextActivity.videoPath = VideoCutActivity.videoPath = VideoTailorActivity.videoPath = "";
        for (Class<? extends Activity> screen : Arrays.asList(VideoBgActivity.class, VideoRotateActivity.class, VideoSpliceActivity.class,
                VideoUpendActivity.class, TakeCompActivity.class, ViewTextActivity.class, VideoCutActivity.class, VideoTailorActivity.class)) {
            // The test passes as long as no step of the lifecycle throws.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        }
    }

    @Test
    public void backgroundRendersTheVideoOnACanvasOfTheChosenColour() throws Exception {
        String src = TestMedia.video(tmp.getRoot(), "bg.mp4", 1, 320, 240);
        VideoBgActivity.videoPath = src;
        VideoBgActivity activity = Robolectric.buildActivity(VideoBgActivity.class).setup().get();
        // The third colour row is the dark grey that the luma check below expects.
        row(activity.mDataBinding.rvBgColorList, 2).performClick();

        activity.mDataBinding.ivGenerate.performClick();
        TestMedia.waitUntil(() -> !src.equals(VideoBgActivity.outPath));
        String out = VideoBgActivity.outPath;
        // The canvas is 800x1080 whatever the source size; the 320x240 video scaled to width 800
        // is 600 tall, leaving 480 rows of canvas.
        assertEquals(800, size(out, "width"));
        assertEquals(1080, size(out, "height"));
        // the strip above the fitted video is the chosen dark grey (#2D2D2D), not the default white
        assertEquals(55, luma(out, "crop=800:200:0:0,", "YAVG"), 8);
        assertEquals(out, shadowOf(activity.mDataBinding.videoView).getVideoPath());
    }

    @Test
    public void textNeedsInputThenIsDrawnOverTheVideoInTheChosenColour() throws Exception {
        String src = tmp.getRoot() + "/black.mp4";
        // A plain black 320x240 clip without audio, so any bright pixel in the output can only
        // come from the drawn text.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=black:s=320x240:d=1", "-c:v", "mpeg4", src);
        ViewTextActivity.videoPath = src;
        ViewTextActivity activity = Robolectric.buildActivity(ViewTextActivity.class).setup().get();
        prepared(activity.mDataBinding.videoView, 320, 240);
        // Confirming with an empty field is refused with a toast.
        activity.mDataBinding.ivVideoTextComp.performClick();
        assertEquals("Please enter text", toast());

        activity.mDataBinding.etText.setText("Hello");
        activity.mDataBinding.ivVideoTextComp.performClick();
        // The field is cleared once the text has been taken.
        assertEquals("", activity.mDataBinding.etText.getText().toString());
        row(activity.mDataBinding.rvColor, 1).performClick();

        activity.mDataBinding.ivGenerate.performClick();
        TestMedia.waitUntil(() -> !src.equals(ViewTextActivity.videoPath));
        String out = ViewTextActivity.videoPath;
        assertEquals(320, size(out, "width"));
        // A maximum luma below 40 on the source and above 200 on the output shows bright text was
        // drawn on the black frames.
        assertTrue(luma(src, "", "YMAX") < 40);
        assertTrue(luma(out, "", "YMAX") > 200);
        // The preview is switched to the file with the text.
        assertEquals(out, shadowOf(activity.mDataBinding.videoView).getVideoPath());
    }
}
