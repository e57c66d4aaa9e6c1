/*
 * Checks the three editing screens, each of which reads its source from a static videoPath field.
 * VideoUpendActivity reverses a clip, VideoRotateActivity turns it and VideoCutActivity keeps a
 * range chosen on a track view. On success, the reverse and rotate screens replace videoPath with
 * the result and the cut screen sets cutPath, and each plays the result. Export copies the result
 * into the gallery, where FakeMediaStore reads it back. Real clips come from ffmpeg via TestMedia,
 * and results are checked with ffprobe and with PSNR comparisons of frames. The last test walks
 * from the home edit page through SelVideoActivity to each screen.
 */
package flc.ast.activity;

import static flc.ast.TestMedia.row;
import static flc.ast.TestMedia.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import flc.ast.FakeMediaStore;
import flc.ast.HomeActivity;
import flc.ast.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    /**
     * The gallery video collection that exports insert into and that FakeMediaStore reads back.
     */
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A clip made with ffmpeg, its real duration registered for the host's metadata reader. */
    private String clip(double seconds) throws Exception {
        String path = TestMedia.video(tmp.getRoot(), "in.mp4", seconds, 320, 240);
        register(path);
        return path;
    }

    private static void register(String path) throws Exception {
        // Converts the probed seconds to the whole milliseconds the retriever reports, so 2.0 s
        // becomes "2000"; registered() counts on this failing while the file cannot be read yet.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf((long) (TestMedia.duration(path) * 1000)));
    }

    /** PSNR (dB) of the first frame of a against the first (or last) frame of b: higher is more alike. */
    private static double likeness(String a, String b, boolean last) throws Exception {
        // -sseof -0.1 applies to the second input and seeks to 0.1 s before its end, so b's last
        // frame is compared; ffmpeg prints the score after "average:".
        String out = last ? TestMedia.run("ffmpeg", "-i", a, "-sseof", "-0.1", "-i", b, "-frames:v", "1", "-lavfi", "psnr", "-f", "null", "-")
                : TestMedia.run("ffmpeg", "-i", a, "-i", b, "-frames:v", "1", "-lavfi", "psnr", "-f", "null", "-");
        Matcher m = Pattern.compile("average:(\\S+)").matcher(out);
        assertTrue(out, m.find());
        // Identical frames give an infinite PSNR, printed as inf, so it maps to 1000 to stay above
        // any finite score.
        return m.group(1).equals("inf") ? 1000 : Double.parseDouble(m.group(1));
    }

    /** Export waits a second, copies in the background, toasts; the public copy holds the file. */
    private static void exportsTo(FakeMediaStore store, View export, String path) throws Exception {
        export.performClick();
        // The one-second delay passes on the looper clock before polling for the Saved toast from
        // the background copy.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestMedia.waitUntil(() -> ShadowToast.getLatestToast() != null && toast().equals("Saved"));
        // Only one row is expected, and its DATA path must hold exactly the exported file's bytes.
        ContentValues row = store.rows(VIDEOS).get(0);
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()),
                Files.readAllBytes(new File(row.getAsString(MediaStore.MediaColumns.DATA)).toPath()));
    }

    @Test
    public void reverseWritesTheReversedCopyPlaysItAndExportCopiesItAndCloses() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        String src = clip(2);
        // The screen reads its source from this static field and overwrites it with the result.
        VideoUpendActivity.videoPath = src;
        VideoUpendActivity activity = Robolectric.buildActivity(VideoUpendActivity.class).setup().get();

        activity.mDataBinding.ivGenerate.performClick();
        // Polls until the background work replaces the path.
        TestMedia.waitUntil(() -> !src.equals(VideoUpendActivity.videoPath));
        String out = VideoUpendActivity.videoPath;
        // Reversing keeps the 2 s length to within 0.2 s.
        assertEquals(2, TestMedia.duration(out), 0.2);
        // The output's first frame should resemble the source's last frame more than its first,
        // which shows the order was reversed.
        assertTrue(likeness(out, src, true) > likeness(out, src, false));
        assertEquals(out, shadowOf(activity.mDataBinding.videoView).getVideoPath());
        ShadowLooper.idleMainLooper();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog's content holds a TextView whose last text is the 100% step, read
        // even after the dialog has closed.
        assertEquals("Reversing… 100%", ((TextView) ((ViewGroup) progress.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        assertFalse("the progress dialog closes after the result", progress.isShowing());

        exportsTo(store, activity.mDataBinding.tvDeriveVideo, out);
        // Half a second after the export, the screen finishes itself.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotateRightWritesTheTurnedCopyAndPlaysIt() throws Exception {
        String src = clip(1);
        VideoRotateActivity.videoPath = src;
        VideoRotateActivity activity = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        // Turning right on a 320x240 clip should swap its sides; ivTurnJx is also tapped before
        // generating.
        activity.mDataBinding.ivTurnRight.performClick();
        activity.mDataBinding.ivTurnJx.performClick();

        activity.mDataBinding.ivGenerate.performClick();
        TestMedia.waitUntil(() -> !src.equals(VideoRotateActivity.videoPath));
        String out = VideoRotateActivity.videoPath;
        // ffprobe on the first video stream gives width 240 and height 320, the source's sides
        // swapped.
        assertEquals("240", TestMedia.probe(out, "stream=width", "v:0"));
        assertEquals("320", TestMedia.probe(out, "stream=height", "v:0"));
        assertEquals(out, shadowOf(activity.mDataBinding.videoView).getVideoPath());
    }

    @Test
    public void theSeekBarCountsWholeSecondsAndADragSeeksToTheSecondShown() {
        String path = tmp.getRoot() + "/long.mp4";
        // Only metadata is needed here, with no file: 65000 ms gives a bar of 65 whole seconds.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        VideoRotateActivity.videoPath = path;
        VideoRotateActivity activity = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        SeekBar bar = activity.mDataBinding.seekBar;
        assertEquals(65, bar.getMax());

        bar.setProgress(40);
        // Releasing the bar seeks to its progress in seconds times 1000, so 40 becomes 40000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(40000, activity.mDataBinding.videoView.getCurrentPosition());
    }

    @Test
    public void anUnreadableVideoFailsAndTheScreenToasts() throws Exception {
        // A plain-text file that no video reader can decode.
        File bad = tmp.newFile("bad.mp4");
        Files.write(bad.toPath(), "not a video".getBytes());
        VideoRotateActivity.videoPath = bad.getPath();
        VideoRotateActivity activity = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        // Snapshot of the work folder, to prove the failed run leaves no file behind.
        Set<String> before = work();

        activity.mDataBinding.ivGenerate.performClick();
        TestMedia.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Rotating failed", toast());
        // On failure, the static path keeps the source.
        assertEquals(bad.getPath(), VideoRotateActivity.videoPath);
        assertEquals(before, work());
    }

    @Test
    public void cutKeepsTheRangeOfTheHandlesPlaysItAndExportsTheCut() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        String src = clip(4);
        VideoCutActivity.videoPath = src;
        VideoCutActivity activity = Robolectric.buildActivity(VideoCutActivity.class).setup().get();
        View track = activity.mDataBinding.clipTrackView;
        // The track must have been laid out to a real width, or every coordinate below would be 0.
        float w = track.getWidth();
        assertTrue(w > 0);
        // The touch starts at the track's right end and is dragged to the middle, so 2 s of the 4
        // s clip stay selected.
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w, 1, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w / 2, 1, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w / 2, 1, 0));
        assertEquals("00:02", activity.mDataBinding.tvClipTime.getText().toString());

        // Snapshot taken before generating, so the new output is the only added name.
        Set<String> before = work();
        activity.mDataBinding.ivGenerate.performClick();
        // The result's duration is the host's answer: register it before the main looper hears of it.
        for (int i = 0; !registered(before); i++) {
            // Polls every 50 ms for up to 1200 tries, about 60 s, before failing.
            assertTrue("no cut written", i < 1200);
            Thread.sleep(50);
        }
        // The cut screen reports its result in cutPath, not videoPath.
        TestMedia.waitUntil(() -> !src.equals(VideoCutActivity.cutPath));
        String out = VideoCutActivity.cutPath;
        assertEquals(2, TestMedia.duration(out), 0.2);
        assertEquals(out, shadowOf(activity.mDataBinding.videoView).getVideoPath());
        // The completion toast follows once the result is set.
        assertEquals("Done", toast());

        exportsTo(store, activity.mDataBinding.tvDeriveVideo, out);
    }

    @Test
    public void anEmptyCutRangeWritesNothingAndTheScreenToasts() throws Exception {
        String src = clip(2);
        VideoCutActivity.videoPath = src;
        VideoCutActivity activity = Robolectric.buildActivity(VideoCutActivity.class).setup().get();
        View track = activity.mDataBinding.clipTrackView;
        // Dragging from the right end all the way to 0 leaves an empty range, shown as 00:00.
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, track.getWidth(), 1, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 1, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 1, 0));
        assertEquals("00:00", activity.mDataBinding.tvClipTime.getText().toString());
        Set<String> before = work();

        activity.mDataBinding.ivGenerate.performClick();
        TestMedia.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Cutting failed", toast());
        // cutPath still holds the source, and no file was added to the work folder.
        assertEquals(src, VideoCutActivity.cutPath);
        assertEquals(before, work());
    }

    private static String workDir() {
        // The folder where the edit screens' outputs are looked for.
        return PathUtils.getFilesPathExternalFirst() + "/work/video";
    }

    /** The files in the work folder of the videos. */
    private static Set<String> work() {
        String[] names = new File(workDir()).list();
        // list returns null when the folder does not exist yet, which counts as empty.
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
    }

    /** Whether a new video in the work folder is finished (ffprobe reads it); it is then registered. */
    private static boolean registered(Set<String> before) {
        Set<String> added = work();
        // What remains are the files written since the snapshot.
        added.removeAll(before);
        try {
            // next() throws while nothing new exists, and register throws while the file is
            // unreadable; either way false is returned and the caller polls again.
            register(workDir() + "/" + added.iterator().next());
            return true;
        } catch (Throwable notYet) {
            return false;
        }
    }

    @Test
    public void editRowsOpenThePickerWhoseTapOpensTheirScreenWithThePath() throws Exception {
        // The picker lists the media collection only with these read permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        String path = tmp.newFile("a.mp4").getPath();
        // One 3 s video row, so the picker shows exactly one item.
        FakeMediaStore.install().add(VIDEOS, path, 3000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.ivEdit.performClick();
        ShadowLooper.idleMainLooper();
        // Each row on the edit page opens the picker, and a tap in the picker opens the matching
        // screen.
        int[] rows = {R.id.llVideoUpend, R.id.llVideoRotate, R.id.llVideoCut};
        Class<?>[] screens = {VideoUpendActivity.class, VideoRotateActivity.class, VideoCutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each screen's path is reset to empty first, so the final check proves the picker
            // wrote it.
            screens[i].getField("videoPath").set(null, "");
            home.findViewById(rows[i]).performClick();
            Intent picker = shadowOf(home).getNextStartedActivity();
            assertEquals(SelVideoActivity.class.getName(), picker.getComponent().getClassName());

            SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, picker).setup().get();
            RecyclerView list = sel.mDataBinding.rvSelVideoList;
            // The picker fills its list in the background, so this polls until the single row
            // appears.
            TestMedia.waitUntil(() -> list.getAdapter().getItemCount() == 1);
            row(list, 0).performClick();
            assertEquals(screens[i].getName(), shadowOf(sel).getNextStartedActivity().getComponent().getClassName());
            assertEquals(path, screens[i].getField("videoPath").get(null));
        }
    }
}
