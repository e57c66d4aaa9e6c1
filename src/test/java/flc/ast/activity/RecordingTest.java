/*
 * Exercises the recording screens with Robolectric. TakeVideoActivity and VideoShootActivity run a
 * CameraView in video mode, and the tests fake its callbacks through CameraEvents. A finished
 * video's path is handed on in the static TakeCompActivity.videoPath, which the preview screen
 * reads to play and save the clip. Clips are made by TestMedia in a temporary folder, and their
 * duration is registered with ShadowMediaMetadataRetriever, since the shadow reports only
 * registered metadata. Saves run in the background, so tests advance the main looper and poll with
 * TestMedia.waitUntil until the expected toast appears.
 */
package flc.ast.activity;

import static flc.ast.TestMedia.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.otaliastudios.cameraview.CameraEvents;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import flc.ast.FakeMediaStore;
import flc.ast.HomeActivity;
import flc.ast.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Holds the generated clips and the fake taken video; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** utilcode keeps the first test's application; each test runs on a new one. */
    @Before
    public void useThisTestsApplication() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static void grant() {
        // Without these grants the camera screens start a permission-request screen, which
        // deniedPermissionToasts relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Clicks the page's ivTakeVideo on the home screen and opens the screen it starts. */
    private static <T extends Activity> T openFromHome(Class<T> screen, boolean editPage) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With editPage set, ivEdit is clicked first, and the ivTakeVideo found afterwards opens
        // VideoShootActivity instead of TakeVideoActivity, as the two callers expect.
        if (editPage) {
            home.mDataBinding.ivEdit.performClick();
        }
        // Runs queued main-looper work, such as the page change, before the button is looked up.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ivTakeVideo).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the captured intent keeps whatever the home screen put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** utilcode's toast shows its text in the message view of a custom view. */

    private static int icon(ImageView view) {
        // Identifies the shown icon by the drawable resource it was created from, so it can be
        // compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String clip() throws Exception {
        // The shadow retriever does not read the file, so the duration of this 2 s clip is
        // registered by hand as 2000 ms.
        String path = TestMedia.video(tmp.getRoot(), "clip.mp4", 2, 160, 120);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return path;
    }

    @Test
    public void takeVideoCountsSecondsAndOpensThePreview() throws Exception {
        grant();
        TakeVideoActivity activity = openFromHome(TakeVideoActivity.class, false);
        CameraView camera = activity.mDataBinding.cameraView;
        // The screen opens in video mode facing back; the reversal button flips between back and
        // front.
        assertEquals(Mode.VIDEO, camera.getMode());
        assertEquals(Facing.BACK, camera.getFacing());
        activity.mDataBinding.ivTakeVideoReversal.performClick();
        assertEquals(Facing.FRONT, camera.getFacing());
        activity.mDataBinding.ivTakeVideoReversal.performClick();
        assertEquals(Facing.BACK, camera.getFacing());

        // Fakes the start of recording; the elapsed-seconds label reads 0s at once.
        CameraEvents.recording(camera, true);
        ShadowLooper.idleMainLooper();
        assertEquals("0s", activity.mDataBinding.tvTakeVideoTime.getText().toString());
        // Advancing the looper clock by 2 s ticks the counter to 2s.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("2s", activity.mDataBinding.tvTakeVideoTime.getText().toString());
        CameraEvents.recording(camera, false);
        // After the stop the label is emptied, and further time adds nothing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("", activity.mDataBinding.tvTakeVideoTime.getText().toString());

        File video = tmp.newFile("taken.mp4");
        // The taken file's path is published in TakeCompActivity.videoPath, and a toast shows
        // before the preview starts.
        CameraEvents.videoTaken(camera, video);
        ShadowLooper.idleMainLooper();
        assertEquals(video.getPath(), TakeCompActivity.videoPath);
        assertEquals("Recording finished", toast());
        // The preview screen starts only after a 500 ms delay, so the clock is moved on first.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(TakeCompActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionToasts() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{TakeVideoActivity.class, VideoShootActivity.class}) {
            // Clears the previous screen's toast so each pass reads only its own.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            // With no grants, building the screen starts a permission-asking activity, which is
            // then built from the captured intent.
            Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Class<? extends Activity> asker = Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class);
            Activity asking = Robolectric.buildActivity(asker, ask).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
            // Answers the last request with -1, PackageManager.PERMISSION_DENIED, for both
            // permissions.
            asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
            ShadowLooper.idleMainLooper();
            // The screen's class name is the failure message, telling which of the two screens
            // failed.
            assertEquals(screen.getName(), "Permission denied", toast());
        }
    }

    @Test
    public void previewPlaysAndPauses() throws Exception {
        TakeCompActivity.videoPath = clip();
        TakeCompActivity activity = Robolectric.buildActivity(TakeCompActivity.class).setup().get();
        // The registered 2000 ms shows as 00:02 and sets the seek bar maximum to 2 whole seconds.
        assertEquals("00:02", activity.mDataBinding.tvTotalTime.getText().toString());
        assertEquals(2, activity.mDataBinding.sbProgress.getMax());
        // The preview plays on its own; one tap on the play button pauses it and swaps its icon.
        assertTrue(activity.mDataBinding.videoView.isPlaying());
        assertEquals(R.drawable.zanting1, icon(activity.mDataBinding.ivVideoPlay));
        activity.mDataBinding.ivVideoPlay.performClick();
        assertFalse(activity.mDataBinding.videoView.isPlaying());
        assertEquals(R.drawable.bofang1, icon(activity.mDataBinding.ivVideoPlay));
    }

    @Test
    public void savesToTheGalleryAndBothAlbums() throws Exception {
        // Installs FakeMediaStore so rows inserted into the video collection can be read back.
        FakeMediaStore store = FakeMediaStore.install();
        TakeCompActivity.videoPath = clip();
        // The source bytes are read up front, and each saved copy must match them byte for byte.
        byte[] bytes = Files.readAllBytes(new File(TakeCompActivity.videoPath).toPath());
        TakeCompActivity activity = Robolectric.buildActivity(TakeCompActivity.class).setup().get();

        save(activity.mDataBinding.tvDownloadBtn, "Saved to the gallery");
        assertEquals(1, store.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
        // The gallery row's DATA column names the copied file.
        String copy = store.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).get(0).getAsString(MediaStore.MediaColumns.DATA);
        assertArrayEquals(bytes, Files.readAllBytes(new File(copy).toPath()));

        save(activity.mDataBinding.tvSavePubBtn, "Saved to the public album");
        // The public and private album copies are written under the app's external-first files
        // folder, one file each.
        assertArrayEquals(bytes, Files.readAllBytes(only("/AlbumPublic").toPath()));
        save(activity.mDataBinding.tvSavePriBtn, "Saved to the private album");
        assertArrayEquals(bytes, Files.readAllBytes(only("/AlbumPrivacy").toPath()));
    }

    private static void save(View button, String toast) throws Exception {
        button.performClick();
        // Each save shows a dialog at once. After 500 ms of looper time, the background copy is
        // polled until its toast appears, and by then the dialog is closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TestMedia.waitUntil(() -> toast.equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static File only(String album) {
        File[] files = new File(PathUtils.getFilesPathExternalFirst() + album).listFiles();
        // Exactly one file must be present, so a stray or missing copy fails here.
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void shootSwitchesFlashAndCountsDownOnTap() throws Exception {
        grant();
        VideoShootActivity activity = openFromHome(VideoShootActivity.class, true);
        assertEquals(Mode.VIDEO, activity.mDataBinding.cameraView.getMode());
        // Each tap toggles the flash between TORCH and OFF and swaps the icon to match.
        activity.mDataBinding.ivVideoShootLight.performClick();
        assertEquals(Flash.TORCH, activity.mDataBinding.cameraView.getFlash());
        assertEquals(R.drawable.shanguangdeng1, icon(activity.mDataBinding.ivVideoShootLight));
        activity.mDataBinding.ivVideoShootLight.performClick();
        assertEquals(Flash.OFF, activity.mDataBinding.cameraView.getFlash());
        assertEquals(R.drawable.shanguangdeng2, icon(activity.mDataBinding.ivVideoShootLight));

        // Setting the delay alone changes its icon, but a tap on the container does not show the
        // countdown.
        activity.mDataBinding.ivVideoShootDelay.performClick();
        assertEquals(R.drawable.s3, icon(activity.mDataBinding.ivVideoShootDelay));
        TextView countdown = activity.mDataBinding.tvCountdown;
        activity.mDataBinding.llContainer.performClick();
        // The pause gives background work time to post before the looper runs, so a late countdown
        // would still be seen.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, countdown.getVisibility());

        // Once ivVideoShootChu has been switched, a tap on the container starts a countdown shown
        // as 3 and then 1.
        activity.mDataBinding.ivVideoShootChu.performClick();
        assertEquals(R.drawable.chupingpai2, icon(activity.mDataBinding.ivVideoShootChu));
        activity.mDataBinding.llContainer.performClick();
        TestMedia.waitUntil(() -> countdown.getVisibility() == View.VISIBLE && "3".equals(countdown.getText().toString()));
        TestMedia.waitUntil(() -> "1".equals(countdown.getText().toString()));
        // Three more seconds of looper time hide the countdown again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, countdown.getVisibility());
    }

    @Test
    public void shotVideoIsCopiedToTheGallery() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        grant();
        // Built directly rather than from home; the granted permissions let it open the camera.
        VideoShootActivity activity = Robolectric.buildActivity(VideoShootActivity.class).setup().get();
        String path = clip();
        // A video taken here is handed to TakeCompActivity.videoPath and also copied into the
        // gallery, with no save tap.
        CameraEvents.videoTaken(activity.mDataBinding.cameraView, new File(path));
        ShadowLooper.idleMainLooper();
        assertEquals(path, TakeCompActivity.videoPath);
        assertEquals("Recording finished", toast());
        String copy = store.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).get(0).getAsString(MediaStore.MediaColumns.DATA);
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), Files.readAllBytes(new File(copy).toPath()));
    }
}
