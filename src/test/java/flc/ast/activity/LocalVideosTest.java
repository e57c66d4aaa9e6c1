/*
 * Tests the local video screen (list, selection, import into the public or private album, deletion
 * through the system delete request) and the video picker when asked to return a path. Each video
 * is a small file whose content is its own name, registered in FakeMediaStore with a duration, so
 * an imported copy is identified by reading it. Deletion goes through a FakeMediaStore subclass
 * that answers the provider call with a PendingIntent; the test then delivers the system's answer
 * itself with onActivityResult and request code 1000.
 */
package flc.ast.activity;

import static flc.ast.TestMedia.row;
import static flc.ast.TestMedia.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.adapter.SelectMediaAdapter;
import flc.ast.FakeMediaStore;
import flc.ast.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class LocalVideosTest {
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The system's delete request: notes the uris asked for and hands back an intent to confirm. */
    public static class DeleteRequestStore extends FakeMediaStore {
        /**
         * Static so the test can read the request after the screen made it; each call overwrites
         * it.
         */
        static ClipData asked;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            asked = extras.getParcelable("clip_data");
            Bundle result = new Bundle();
            // Newer platform versions reject a PendingIntent created without a mutability flag.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("confirm"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }

    @Before
    public void grant() {
        // utilcode helpers such as PathUtils and its toasts need the application context set
        // first.
        Utils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private String file(String name) throws Exception {
        File f = tmp.newFile(name);
        // The file holds its own name, so reading an imported copy tells which video it came from.
        Files.write(f.toPath(), name.getBytes());
        return f.getPath();
    }

    private static List<SelectMediaEntity> shown(RecyclerView list) throws Exception {
        // Waits for the background load, then returns the adapter's own list, which later
        // selection and deletion change in place.
        TestMedia.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return ((SelectMediaAdapter) list.getAdapter()).getData();
    }

    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Imports the chosen video into the public album and returns the album, once it holds one file. */
    private static File importToPublic(PlayLocalActivity activity) throws Exception {
        activity.mDataBinding.tvPlayLocalImport.performClick();
        // The import dialog defaults to the public album here, so confirming at once copies there.
        dialogClick(R.id.ivDialogImportConfirm);
        File pub = new File(PathUtils.getFilesPathExternalFirst() + "/AlbumPublic");
        // list() is null until the album folder exists, and the copy runs in the background, hence
        // the poll for one file.
        TestMedia.waitUntil(() -> pub.list() != null && pub.list().length == 1);
        return pub;
    }

    @Test
    public void listsTheVideosAndImportsTheSelectedOneIntoEitherAlbum() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        store.add(VIDEOS, file("a.mp4"), 3000);
        // Durations of 3 s and 65 s in milliseconds.
        store.add(VIDEOS, file("b.mp4"), 65000);
        PlayLocalActivity activity = Robolectric.buildActivity(PlayLocalActivity.class).setup().get();
        List<SelectMediaEntity> items = shown(activity.mDataBinding.rvVideoList);
        assertEquals(2, items.size());

        row(activity.mDataBinding.rvVideoList, 1).performClick();
        assertTrue(items.get(1).isChecked());

        File pub = importToPublic(activity);
        // Reading back "b.mp4" proves the second, selected video was copied.
        assertEquals("b.mp4", new String(Files.readAllBytes(pub.listFiles()[0].toPath())));
        TestMedia.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Imported", toast());

        activity.mDataBinding.tvPlayLocalImport.performClick();
        // Choosing the private option before confirming sends the next copy to AlbumPrivacy; the
        // public album still holds one file.
        dialogClick(R.id.tvDialogImportPrivacy);
        dialogClick(R.id.ivDialogImportConfirm);
        File pri = new File(PathUtils.getFilesPathExternalFirst() + "/AlbumPrivacy");
        TestMedia.waitUntil(() -> pri.list() != null && pri.list().length == 1);
        assertEquals(1, pub.list().length);
    }

    @Test
    public void deletesTheSelectedVideoThroughTheSystemRequestThenAnotherCanBeChosen() throws Exception {
        // Registers the subclass under the "media" authority so the screen's queries and its
        // delete request both reach it.
        FakeMediaStore store = Robolectric.setupContentProvider(DeleteRequestStore.class, "media");
        String a = file("a.mp4");
        store.add(VIDEOS, a, 3000);
        Uri b = store.add(VIDEOS, file("b.mp4"), 3000);
        PlayLocalActivity activity = Robolectric.buildActivity(PlayLocalActivity.class).setup().get();
        List<SelectMediaEntity> items = shown(activity.mDataBinding.rvVideoList);
        row(activity.mDataBinding.rvVideoList, 1).performClick();

        activity.mDataBinding.ivPlayLocalDelete.performClick();
        dialogClick(R.id.ivDialogDeleteConfirm);
        // The request names only b, the selected video.
        assertEquals(b, DeleteRequestStore.asked.getItemAt(0).getUri());
        // The intent sender is started with request code 1000, which the results below reuse.
        assertEquals(1000, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // A cancelled answer leaves both videos listed; only RESULT_OK removes b.
        shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_CANCELED, null);
        assertEquals(2, items.size());
        shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_OK, null);
        assertEquals(1, items.size());
        assertEquals(a, items.get(0).getPath());

        // The remaining video a can then be selected and imported.
        row(activity.mDataBinding.rvVideoList, 0).performClick();
        assertTrue(items.get(0).isChecked());
        assertEquals("a.mp4", new String(Files.readAllBytes(importToPublic(activity).listFiles()[0].toPath())));
    }

    @Test
    public void noVideosShowsTheEmptyViewAndNothingSelectedToasts() throws Exception {
        FakeMediaStore.install();
        PlayLocalActivity activity = Robolectric.buildActivity(PlayLocalActivity.class).setup().get();
        // With no videos the empty view replaces the list.
        TestMedia.waitUntil(() -> activity.mDataBinding.noVideoView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mDataBinding.rvVideoList.getVisibility());

        activity.mDataBinding.tvPlayLocalImport.performClick();
        assertEquals("Please select a video", toast());
        activity.mDataBinding.ivPlayLocalDelete.performClick();
        assertEquals("Please select videos to delete", toast());
        // Neither refusal opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickerListsTheVideosAndReturnsThePickedPathWhenAskedAgain() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        store.add(VIDEOS, file("a.mp4"), 3000);
        String b = file("b.mp4");
        store.add(VIDEOS, b, 3000);
        // With "Again" set the picker returns the tapped path as its result instead of opening a
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelVideoActivity.class).putExtra("Again", true);
        SelVideoActivity activity = Robolectric.buildActivity(SelVideoActivity.class, intent).setup().get();
        assertEquals(2, shown(activity.mDataBinding.rvSelVideoList).size());

        row(activity.mDataBinding.rvSelVideoList, 1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The path comes back as the "VideoPath" extra and the picker finishes with RESULT_OK.
        assertEquals(b, shadowOf(activity).getResultIntent().getSerializableExtra("VideoPath"));
    }
}
