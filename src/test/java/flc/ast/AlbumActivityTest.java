/*
 * Tests the public and private video albums, each listing the files of its own folder under the
 * external-first files path. The tests cover opening the albums from home, playing a tapped video,
 * importing a picked video, and deleting by multi-select or clear. Every test starts with both
 * folders deleted, and each album is opened with the main looper idled so its load has finished.
 * The list helper lays the RecyclerView out at a fixed size so its rows exist to be tapped. Dialog
 * steps act on the dialog shown last, first asserting that it is open.
 */
package flc.ast;

import static flc.ast.TestMedia.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import flc.ast.activity.PlayActivity;
import flc.ast.activity.PriAlbumActivity;
import flc.ast.activity.PubAlbumActivity;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void emptyAlbums() {
        // Deletes both folders so every test starts with empty albums; the next folder() call
        // recreates a directory.
        FileUtils.delete(folder("AlbumPublic"));
        FileUtils.delete(folder("AlbumPrivacy"));
    }

    private static File folder(String name) {
        // AlbumPublic and AlbumPrivacy live under the external-first files path; mkdirs lets files
        // be written there straight away.
        File dir = new File(PathUtils.getFilesPathExternalFirst(), name);
        dir.mkdirs();
        return dir;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Idles the main looper so the work the screen posted while loading has run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(activity instanceof PubAlbumActivity ? R.id.rvPubAlbumList : R.id.rvPriAlbumList);
        // Without a measure and layout a RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null; 720×1280 gives it room to bind the first
        // rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    private static void tap(Activity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks a view of the dialog shown last. */
    private static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    @Test
    public void homeOpensBothAlbums() {
        HomeActivity home = open(HomeActivity.class);
        home.findViewById(R.id.ivPubAlbum).performClick();
        assertEquals(PubAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ivPriAlbum).performClick();
        assertEquals(PriAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheFolderVideosAndPlaysATappedOne() throws Exception {
        String video = TestMedia.video(folder("AlbumPublic"), "a.mp4", 1, 64, 48);
        // A non-video file in the folder must not be listed.
        Files.write(new File(folder("AlbumPublic"), "notes.txt").toPath(), new byte[]{1});
        PubAlbumActivity album = open(PubAlbumActivity.class);
        assertEquals(1, list(album).getAdapter().getItemCount());

        // Cleared so the assertion below proves the tap set it.
        PlayActivity.videoUri = null;
        tap(album, 0);
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, PlayActivity.videoUri);

        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        // The player's container holds the VideoView as its first child.
        VideoView view = (VideoView) player.mDataBinding.videoPlayer.getChildAt(0);
        assertEquals(video, shadowOf(view).getVideoURIString());
    }

    @Test
    public void emptyFolderShowsTheNoDataImage() throws Exception {
        // The video goes only to the public folder, so the private album stays empty.
        TestMedia.video(folder("AlbumPublic"), "a.mp4", 1, 64, 48);
        PriAlbumActivity album = open(PriAlbumActivity.class);
        assertEquals(View.GONE, album.mDataBinding.rvPriAlbumList.getVisibility());
        assertEquals(View.VISIBLE, album.mDataBinding.ivPriAlbumNoData.getVisibility());
    }

    @Test
    public void eachAlbumImportsAPickedVideoIntoItsFolder() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        String src = TestMedia.video(tmp.getRoot(), "picked.mp4", 1, 64, 48);
        // Registers the picked file as a 1000 ms row; its uri is what the picker hands back.
        android.net.Uri uri = store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, src, 1000);
        for (Class<? extends Activity> screen : java.util.Arrays.asList(PubAlbumActivity.class, PriAlbumActivity.class)) {
            Activity album = open(screen);
            album.findViewById(screen == PubAlbumActivity.class ? R.id.ivPubAlbumAdd : R.id.ivPriAlbumAdd).performClick();
            Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
            // Both albums pick through the document picker.
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
            shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
            TestMedia.waitUntil(() -> "Imported".equals(toast()));
            // Cleared so the next album's wait cannot match this toast.
            ShadowToast.reset();
            // The provider records which thread opened the file; the copy must not have run on the
            // main thread.
            assertNotSame(Looper.getMainLooper().getThread(), store.lastReader);

            File[] files = folder(screen == PubAlbumActivity.class ? "AlbumPublic" : "AlbumPrivacy").listFiles();
            assertEquals(1, files.length);
            // The album folder holds exactly one copy, byte for byte the same as the source.
            assertArrayEquals(Files.readAllBytes(new File(src).toPath()), Files.readAllBytes(files[0].toPath()));
            assertEquals(1, list(album).getAdapter().getItemCount());
        }
    }

    @Test
    public void deleteWithNothingMarkedOnlyToasts() throws Exception {
        TestMedia.video(folder("AlbumPublic"), "a.mp4", 1, 64, 48);
        PubAlbumActivity album = open(PubAlbumActivity.class);
        album.mDataBinding.ivPubAlbumMore.performClick();
        // Enters multi-select; the more dialog stays the dialog shown last.
        inDialog(R.id.tvDialogMoreMultiple);
        Dialog more = ShadowDialog.getLatestDialog();
        album.mDataBinding.ivPubAlbumDelete.performClick();
        assertEquals("Please select videos to delete", toast());
        // No confirmation dialog was opened.
        assertEquals(more, ShadowDialog.getLatestDialog());
    }

    @Test
    public void multiSelectDeletesTheMarkedVideosAfterConfirm() throws Exception {
        File dir = folder("AlbumPublic");
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            TestMedia.video(dir, name, 1, 64, 48);
        }
        PubAlbumActivity album = open(PubAlbumActivity.class);
        album.mDataBinding.ivPubAlbumMore.performClick();
        inDialog(R.id.tvDialogMoreMultiple);
        assertEquals(View.GONE, album.mDataBinding.llPubAlbumTop.getVisibility());
        assertEquals(View.VISIBLE, album.mDataBinding.llPubAlbumDelete.getVisibility());

        RecyclerView rv = list(album);
        // Path of the first row, read before any tap.
        String marked = ((bean.VideoItem) ((app.adapter.SelectVideoAdapter) rv.getAdapter()).getItem(0)).path;
        tap(album, 0);
        // Two taps on row 1 mark and then unmark it, leaving only row 0 marked.
        tap(album, 1);
        tap(album, 1);
        album.mDataBinding.ivPubAlbumDelete.performClick();
        inDialog(R.id.ivDialogDeleteConfirm);
        // Deletion finishes in the background; the list shrinks from three rows to two.
        TestMedia.waitUntil(() -> rv.getAdapter().getItemCount() == 2);

        assertFalse(new File(marked).exists());
        assertEquals(2, dir.listFiles().length);
        assertEquals("Deleted", toast());
        // After deleting, the top bar returns and the delete bar hides.
        assertEquals(View.VISIBLE, album.mDataBinding.llPubAlbumTop.getVisibility());
        assertEquals(View.GONE, album.mDataBinding.llPubAlbumDelete.getVisibility());
    }

    @Test
    public void clearDeletesEveryVideo() throws Exception {
        File dir = folder("AlbumPrivacy");
        TestMedia.video(dir, "a.mp4", 1, 64, 48);
        TestMedia.video(dir, "b.mp4", 1, 64, 48);
        PriAlbumActivity album = open(PriAlbumActivity.class);
        album.mDataBinding.ivPriAlbumMore.performClick();
        // Clear asks for confirmation in a second dialog before deleting.
        inDialog(R.id.tvDialogMoreClear);
        inDialog(R.id.ivDialogClearConfirm);
        // The no-data image appears once every file is gone.
        TestMedia.waitUntil(() -> album.mDataBinding.ivPriAlbumNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, dir.listFiles().length);
    }
}
