/*
 * Robolectric tests that drive the video format screens end to end. Each conversion test registers
 * a source video with a fake media store and the shadow media classes, then opens the screen
 * through the home page and the video picker. It makes every required choice, checking the toast
 * for the choice still missing, then runs the conversion and checks the written file, its gallery
 * copy and the saved records. The helpers share state through ShadowDialog's latest dialog and the
 * screens' static videoPath fields. Records are read through SPUtil with the RecordItem list type.
 */
package flc.ast.activity;

import static flc.ast.TestMedia.row;
import static flc.ast.TestMedia.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import app.adapter.RecordListAdapter;
import bean.RecordItem;
import flc.ast.FakeMediaStore;
import flc.ast.HomeActivity;
import flc.ast.TestMedia;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class VideoFormatTest {
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * Gson type for SPUtil, so getObject returns the stored records as a List<RecordItem>;
     * putObject is given the same type when records are seeded.
     */
    private static final Type RECORDS = new TypeToken<List<RecordItem>>() {}.getType();
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void grantAndEmptyTheWorkFolder() {
        // Clears the work folder before each test, so a clip.avi left by another test cannot
        // satisfy the checks on the output file or on its absence.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/myTemp");
        // Both media read permissions are granted before each test, so screens that query images
        // or videos find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Registers the file's length with the host's media player and metadata reader. */
    private static String media(String path) {
        // The same 1000 ms length goes to both the metadata reader and the media player, so every
        // screen that asks for the file's length gets the same answer.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return path;
    }

    private static Dialog open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns whichever dialog was shown last; if the click opens none, this is an earlier
        // dialog or null.
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the screen the way the program does: the page's button, then the picker's first video. */
    private static Activity pick(int pageButton, Class<? extends Activity> screen) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // For llTab1, ivTurn is clicked first; any other button gets ivHome first. The looper then
        // runs so the page switch takes effect before the page button is clicked.
        home.findViewById(pageButton == R.id.llTab1 ? R.id.ivTurn : R.id.ivHome).performClick();
        shadowOf(home.getMainLooper()).idle();
        home.findViewById(pageButton).performClick();
        SelVideoActivity picker = Robolectric.buildActivity(SelVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.mDataBinding.rvSelVideoList;
        // The picker fills its list asynchronously, so the first row is clicked only once it
        // exists.
        TestMedia.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        // The picker must forward to the expected screen; the intent it sent is then used to build
        // that screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Makes each choice in turn, checking the toast of the one still missing; chooses avi, "clip" and 480P. */
    private static void chooseAll(Activity activity, int start) {
        // The messages follow the order in which the start button checks the choices. Each step
        // clicks start before making that step's choice, so the toast names the first choice not
        // yet made. After the fifth choice, convertAndFinish makes the next click on start.
        String[] missing = {"Please select a format", "Please enter a name", "Please select a resolution",
                "Please select a bit rate", "Please select a frame rate"};
        for (int step = 0; step < missing.length; step++) {
            activity.findViewById(start).performClick();
            assertEquals(missing[step], toast());
            Dialog shown = ShadowDialog.getLatestDialog();
            // A refused start must not leave a dialog open.
            assertTrue(shown == null || !shown.isShowing());
            if (step == 0) {
                activity.findViewById(R.id.tvFormatAvi).performClick();
            } else if (step == 1) {
                Dialog rename = open(activity, R.id.llFileName);
                // The rename dialog shows the extension of the format chosen in the step before.
                assertEquals(".avi", ((TextView) rename.findViewById(R.id.tvDialogFormat)).getText().toString());
                ((EditText) rename.findViewById(R.id.etDialogFormatRename)).setText("clip");
                rename.findViewById(R.id.ivDialogFormatRenameConfirm).performClick();
            } else if (step == 2) {
                Dialog fbl = open(activity, R.id.llFbl);
                // Row index 4 of the resolution list; convertAndFinish expects it to produce a 640
                // x 480 frame.
                row(fbl.findViewById(R.id.rvDialogFormatList), 4).performClick();
                fbl.findViewById(R.id.ivDialogFblConfirm).performClick();
            } else {
                // Steps 3 and 4 only confirm the bit rate and frame rate dialogs without picking a
                // row, so whatever value those dialogs start with is accepted.
                int[] ids = step == 3 ? new int[]{R.id.llMl, R.id.ivDialogMlConfirm} : new int[]{R.id.llZl, R.id.ivDialogZlConfirm};
                open(activity, ids[0]).findViewById(ids[1]).performClick();
            }
        }
    }

    /** Starts, waits for the finish button and the public copy, checks both and goes home. */
    private static void convertAndFinish(Activity activity, int start, FakeMediaStore store) throws Exception {
        activity.findViewById(start).performClick();
        Dialog turn = ShadowDialog.getLatestDialog();
        View finish = turn.findViewById(R.id.tvDialogFormatTurnComp);
        // The conversion runs off the main thread; the finish button appearing marks its end.
        TestMedia.waitUntil(() -> finish.getVisibility() == View.VISIBLE);
        assertEquals("100%", ((TextView) turn.findViewById(R.id.tvDialogFormatPro)).getText().toString());
        // The store holds only the source row at first, so a second row is the public copy; it is
        // read at index 1.
        TestMedia.waitUntil(() -> store.rows(VIDEOS).size() == 2);
        String out = PathUtils.getFilesPathExternalFirst() + "/myTemp/clip.avi";
        // Reads the first video stream of the work copy to confirm the chosen resolution was
        // applied.
        assertEquals("640", TestMedia.probe(out, "stream=width", "v:0"));
        assertEquals("480", TestMedia.probe(out, "stream=height", "v:0"));
        ContentValues copy = store.rows(VIDEOS).get(1);
        assertEquals("clip.avi", copy.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Equal lengths show that the gallery copy holds the whole converted file.
        assertEquals(new File(out).length(), new File(copy.getAsString(MediaStore.MediaColumns.DATA)).length());

        finish.performClick();
        assertFalse(turn.isShowing());
        // Finishing must start the home screen and close the conversion screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void convertAndPlayWritesTheChosenSizeUnderTheNameAndToTheGallery() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        String clip = media(TestMedia.video(tmp.getRoot(), "src.mp4", 1, 320, 240));
        // The length given to the store matches the 1000 ms registered by media().
        store.add(VIDEOS, clip, 1000);
        Activity activity = pick(R.id.ivFormatPlay, PlayFormatActivity.class);
        // The picked clip reaches the screen through the static videoPath field.
        assertEquals(clip, PlayFormatActivity.videoPath);
        // The source line is the label text followed by the source's extension, "mp4".
        assertEquals(activity.getString(R.string.play_format_text2) + "mp4", ((TextView) activity.findViewById(R.id.sourceInfo)).getText().toString());

        chooseAll(activity, R.id.tvPlayFormatStart);
        convertAndFinish(activity, R.id.tvPlayFormatStart, store);
        // Converting from this screen saves no record.
        assertNull(SPUtil.getObject(app, RECORDS));
    }

    @Test
    public void videoFormatConvertsAndTheRecordAppearsInTheRecords() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        String clip = media(TestMedia.video(tmp.getRoot(), "src.mp4", 1, 320, 240));
        store.add(VIDEOS, clip, 1000);
        Activity activity = pick(R.id.llTab1, VideoFormatActivity.class);
        assertEquals(clip, VideoFormatActivity.videoPath);

        chooseAll(activity, R.id.tvVideoFormatStart);
        convertAndFinish(activity, R.id.tvVideoFormatStart, store);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The records screen is reached the same way the user reaches it: the ivTurn page, then
        // llTab4.
        home.findViewById(R.id.ivTurn).performClick();
        shadowOf(home.getMainLooper()).idle();
        home.findViewById(R.id.llTab4).performClick();
        FormatRecordActivity records = Robolectric.buildActivity(FormatRecordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecordItem item = ((RecordListAdapter) records.mDataBinding.rvFormatRecordList.getAdapter()).getItem(0);
        // All five fields are compared as one list, so a failure shows every value at once.
        assertEquals(Arrays.asList(PathUtils.getFilesPathExternalFirst() + "/myTemp/clip.avi", "clip.avi", "avi", 100, true),
                Arrays.asList(item.path, item.title, item.format, item.progress, item.status));
        row(records.mDataBinding.rvFormatRecordList, 0).performClick();
        // After the click, the row must still show the finished progress text.
        View row = records.mDataBinding.rvFormatRecordList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100%", ((TextView) row.findViewById(R.id.tvRecordItemPro)).getText().toString());
        assertEquals(View.GONE, records.mDataBinding.tvFormatRecordNull.getVisibility());
    }

    @Test
    public void recordsShowTheAudioIconAndClearAsksThenEmptiesThem() {
        // Seeds one audio record, 40% done and not finished, before the screen loads.
        SPUtil.putObject(app, Arrays.asList(new RecordItem("/a.mp3", "a.mp3", "mp3", 40, false, false, 1)), RECORDS);
        FormatRecordActivity activity = Robolectric.buildActivity(FormatRecordActivity.class).setup().get();
        RecyclerView list = activity.mDataBinding.rvFormatRecordList;
        row(list, 0).performClick();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ImageView img = row.findViewById(R.id.ivRecordItemImg);
        // Audio records show the yinpin1 picture and hide the play icon.
        assertEquals(R.drawable.yinpin1, shadowOf(img.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ivRecordItemPlay).getVisibility());

        Dialog dialog = open(activity, R.id.ivFormatRecordDelete);
        dialog.findViewById(R.id.ivDialogClearCancel).performClick();
        // Cancelling keeps the stored record.
        assertEquals(1, ((List<?>) SPUtil.getObject(app, RECORDS)).size());
        open(activity, R.id.ivFormatRecordDelete).findViewById(R.id.ivDialogClearConfirm).performClick();
        // dialog is the first, cancelled dialog; cancel must have closed it.
        assertFalse(dialog.isShowing());
        assertTrue(((List<?>) SPUtil.getObject(app, RECORDS)).isEmpty());
        // With no records, the empty notice replaces the list.
        assertEquals(View.VISIBLE, activity.mDataBinding.tvFormatRecordNull.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aFailedConversionClosesTheDialogAndToastsOnBothScreens() throws Exception {
        // An empty file gives the converter nothing to read, while media() still gives it a length
        // the screens accept.
        File bad = tmp.newFile("bad.mp4");
        // Both screens get the path directly, without the picker.
        PlayFormatActivity.videoPath = VideoFormatActivity.videoPath = media(bad.getPath());
        for (Class<? extends Activity> screen : Arrays.asList(PlayFormatActivity.class, VideoFormatActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            int start = screen == PlayFormatActivity.class ? R.id.tvPlayFormatStart : R.id.tvVideoFormatStart;
            chooseAll(activity, start);
            activity.findViewById(start).performClick();
            Dialog turn = ShadowDialog.getLatestDialog();
            assertTrue(turn.isShowing());
            // The start button stays disabled while a conversion runs and is re-enabled after the
            // failure.
            assertFalse(activity.findViewById(start).isEnabled());
            // On failure the progress dialog closes by itself; waiting for that marks the end of
            // the run.
            TestMedia.waitUntil(() -> !turn.isShowing());
            assertEquals("Conversion failed", toast());
            assertTrue(activity.findViewById(start).isEnabled());
            // A failed run leaves no output file in the work folder.
            assertFalse(new File(PathUtils.getFilesPathExternalFirst() + "/myTemp/clip.avi").exists());
        }
        // Failed conversions on either screen store no record.
        assertNull(SPUtil.getObject(app, RECORDS));
    }
}
