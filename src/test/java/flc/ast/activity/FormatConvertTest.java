/*
 * Covers audio and picture format conversion: reaching the screens from the home screen's
 * conversion tabs, the audio picker, the screens' checks before starting, real conversions, and a
 * failed one. Media reaches the app through FakeMediaStore and Robolectric's metadata retriever
 * and media player shadows, which report only what is registered with them. Screens read their
 * input from static fields (audioPath, imgPath) set before they are built. Conversions run off the
 * main thread, so tests poll with TestMedia.waitUntil for a store row or a toast. A finished
 * conversion is expected to leave a file under myTemp, a media store row and a RecordItem saved
 * through SPUtil.
 */
package flc.ast.activity;

import static flc.ast.TestMedia.row;
import static flc.ast.TestMedia.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.AudioListAdapter;
import bean.AudioItem;
import bean.RecordItem;
import flc.ast.FakeMediaStore;
import flc.ast.HomeActivity;
import flc.ast.TestMedia;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class FormatConvertTest {
    private static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the next start,
     * or throws on null.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the tab of the conversion page. */
    private static HomeActivity clickTab(int id) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // ivTurn switches the home screen to the conversion page; idling the looper runs the
        // posted work of that switch so the tab view exists before it is looked up.
        home.mDataBinding.ivTurn.performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(id).performClick();
        return home;
    }

    private String png() throws Exception {
        // A blank 40x30 PNG; newFile throws if the name already exists, so each test can call this
        // once.
        File png = tmp.newFile("in.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getPath();
    }

    /** Types the name in the rename dialog that the view opens. */
    private static void rename(View nameRow, String name) {
        // Clicking the name row opens the rename dialog, which is then the latest dialog for both
        // lookups below.
        nameRow.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDialogFormatRename)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogFormatRenameConfirm).performClick();
    }

    private static List<RecordItem> records() {
        // SPUtil deserialises the saved list by its Gson type; with nothing saved the result is
        // null, which the start-refusal test relies on.
        return (List<RecordItem>) SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<RecordItem>>() {}.getType());
    }

    private static AudioFormatActivity openAudio(String path, int durationMs) {
        return audioScreen(path, durationMs).get();
    }

    private static ActivityController<AudioFormatActivity> audioScreen(String path, int durationMs) {
        // Both shadows answer only for registered paths, so the duration goes to the retriever and
        // the player before the screen opens the file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // MediaInfo takes the duration and a preparation delay of 0, so the player prepares at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        AudioFormatActivity.audioPath = path;
        // setup runs through resume, so the player is already playing when the screen is returned.
        return Robolectric.buildActivity(AudioFormatActivity.class).setup();
    }

    @Test
    public void thePickerListsTheAudioAndImportsTheTappedOne() throws Exception {
        // The second conversion tab opens the audio picker.
        assertEquals(SelAudioActivity.class.getName(), started(clickTab(R.id.llTab2)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        FakeMediaStore store = FakeMediaStore.install();
        store.add(AUDIO, TestMedia.audio(tmp.getRoot(), "a.mp3", 1), 1000);
        String b = TestMedia.audio(tmp.getRoot(), "b.wav", 1);
        store.add(AUDIO, b, 1000);
        SelAudioActivity activity = Robolectric.buildActivity(SelAudioActivity.class).setup().get();
        RecyclerView list = activity.mDataBinding.rvSelAudioList;
        // The list loads in the background, so the test waits for both rows.
        TestMedia.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<AudioItem> items = ((AudioListAdapter) list.getAdapter()).getData();
        assertEquals("b.wav", items.get(1).name);
        // The size text of a one-second file is expected in kilobytes.
        assertTrue(items.get(1).size.endsWith("KB"));

        row(list, 1).performClick();
        // A tap marks the entry selected in the adapter's data, which import then reads.
        assertTrue(items.get(1).selected);
        activity.mDataBinding.tvSelAudioImport.performClick();
        assertEquals(AudioFormatActivity.class.getName(), started(activity));
        // The picked path reaches the conversion screen through the static audioPath.
        assertEquals(b, AudioFormatActivity.audioPath);
    }

    @Test
    public void noAudioShowsTheEmptyViewAndImportingNothingToasts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        FakeMediaStore.install();
        SelAudioActivity activity = Robolectric.buildActivity(SelAudioActivity.class).setup().get();
        // With an empty store the empty view replaces the list.
        TestMedia.waitUntil(() -> activity.mDataBinding.selAudioNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mDataBinding.rvSelAudioList.getVisibility());
        activity.mDataBinding.tvSelAudioImport.performClick();
        assertEquals("Please select an audio file", toast());
        // Null means the refused import started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void convertsTheAudioToTheChosenFormatUnderTheName() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        AudioFormatActivity activity = openAudio(TestMedia.audio(tmp.getRoot(), "in.wav", 2), 2000);
        // The seek bar counts milliseconds, so its maximum is the registered 2000, shown as 00:02
        // in the total time.
        assertEquals(2000, activity.mDataBinding.sbAudioFormat.getMax());
        assertEquals("00:02", activity.mDataBinding.tvAudioTotalTime.getText().toString());
        assertEquals("Original format: wav", activity.mDataBinding.tvStartFormat.getText().toString());

        activity.mDataBinding.tvFormatMp3.performClick();
        rename(activity.mDataBinding.llFileName, "song");
        assertEquals("song", activity.mDataBinding.tvFileName.getText().toString());
        activity.mDataBinding.tvAudioFormatStart.performClick();
        // The start button stays disabled while the conversion runs and is enabled again once it
        // ends.
        assertFalse(activity.mDataBinding.tvAudioFormatStart.isEnabled());
        // The media store copy is the last step checked here, so one row marks the conversion
        // done.
        TestMedia.waitUntil(() -> store.rows(AUDIO).size() == 1);

        // The output is named from the typed name and chosen format under myTemp, e.g. song.mp3.
        String out = PathUtils.getFilesPathExternalFirst() + "/myTemp/song.mp3";
        // ffprobe's format name confirms a real mp3 file, not a renamed wav.
        assertEquals("mp3", TestMedia.probe(out, "format=format_name"));
        ContentValues copy = store.rows(AUDIO).get(0);
        assertEquals("song.mp3", copy.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Equal lengths show the store row points to a full copy of the output.
        assertEquals(new File(out).length(), new File(copy.getAsString(MediaStore.MediaColumns.DATA)).length());
        RecordItem record = records().get(0);
        assertEquals(out, record.path);
        assertEquals("mp3", record.format);
        assertTrue(activity.mDataBinding.tvAudioFormatStart.isEnabled());

        // The completion dialog's done button leads back to the home screen and finishes this one.
        TextView done = ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogFormatTurnComp);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        assertEquals(HomeActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheAudioScreenPausesItsPlayerAndComingBackPlaysAgain() throws Exception {
        ActivityController<AudioFormatActivity> screen = audioScreen(TestMedia.audio(tmp.getRoot(), "in.wav", 2), 2000);
        // Reads the screen's private mediaPlayer field by name, so renaming that field breaks this
        // test.
        MediaPlayer player = ReflectionHelpers.getField(screen.get(), "mediaPlayer");
        assertTrue(player.isPlaying());
        // pause then stop plays the user leaving; restart, start and resume play the return.
        screen.pause().stop();
        assertFalse(player.isPlaying());
        screen.restart().start().resume();
        assertTrue(player.isPlaying());
    }

    @Test
    public void aFailedAudioConversionClosesTheDialogAndToasts() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File bad = tmp.newFile("bad.mp3");
        // A file named .mp3 but holding plain text, so the conversion fails.
        Files.write(bad.toPath(), "not audio".getBytes());
        AudioFormatActivity activity = openAudio(bad.getPath(), 1000);
        activity.mDataBinding.tvFormatAac.performClick();
        rename(activity.mDataBinding.llFileName, "broken");
        activity.mDataBinding.tvAudioFormatStart.performClick();
        // The failure is reported from the background work, so the test waits for its toast.
        TestMedia.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Conversion failed", toast());
        // After the failure the progress dialog is closed, the button usable again and no copy
        // inserted.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.mDataBinding.tvAudioFormatStart.isEnabled());
        assertTrue(store.rows(AUDIO).isEmpty());
    }

    @Test
    public void startWithoutAFormatOrANameToastsOnBothScreens() throws Exception {
        AudioFormatActivity audio = openAudio(TestMedia.audio(tmp.getRoot(), "in.wav", 1), 1000);
        // The format is checked before the name, so the first refusal names the format.
        audio.mDataBinding.tvAudioFormatStart.performClick();
        assertEquals("Please select a format", toast());
        audio.mDataBinding.tvFormatWav.performClick();
        audio.mDataBinding.tvAudioFormatStart.performClick();
        assertEquals("Please enter a name", toast());
        assertTrue(audio.mDataBinding.tvAudioFormatStart.isEnabled());

        PicFormatActivity.imgPath = png();
        // The picture screen refuses in the same order.
        PicFormatActivity pic = Robolectric.buildActivity(PicFormatActivity.class).setup().get();
        pic.mDataBinding.tvPicFormatStart.performClick();
        assertEquals("Please select a format", toast());
        pic.mDataBinding.tvFormatJpg.performClick();
        pic.mDataBinding.tvPicFormatStart.performClick();
        assertEquals("Please enter a name", toast());
        // Null shows neither refused start saved a record.
        assertNull(records());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy graphics write every format as PNG
    public void convertsThePickedPictureToTheChosenFormatUnderTheName() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        String png = png();
        // The image row gets duration 0; its content uri is what the system picker hands back.
        Uri picked = store.add(IMAGES, png, 0);
        // The third tab asks the system for an image with ACTION_PICK for a result.
        HomeActivity home = clickTab(R.id.llTab3);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Home turns the returned uri into the file path and opens the picture screen with imgPath
        // set.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(PicFormatActivity.class.getName(), started(home));
        assertEquals(png, PicFormatActivity.imgPath);

        // Robolectric does not launch started activities, so the picture screen is built here with
        // the path home stored.
        PicFormatActivity activity = Robolectric.buildActivity(PicFormatActivity.class).setup().get();
        assertEquals("Original format: png", activity.mDataBinding.tvFormatChose.getText().toString());
        activity.mDataBinding.tvFormatWebp.performClick();
        rename(activity.mDataBinding.llFileName, "pic");
        activity.mDataBinding.tvPicFormatStart.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(progress.findViewById(R.id.pbFormat));
        TestMedia.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Saved", toast());
        // The progress dialog goes away only after the toast, so the looper is moved on 500 ms
        // before it is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(progress.isShowing());

        File out = new File(PathUtils.getFilesPathExternalFirst() + "/myTemp/pic.webp");
        byte[] bytes = Files.readAllBytes(out.toPath());
        // A WebP file is a RIFF container, with RIFF at bytes 0 to 3 and WEBP at bytes 8 to 11.
        assertEquals("RIFF", new String(bytes, 0, 4));
        assertEquals("WEBP", new String(bytes, 8, 4));
        List<ContentValues> rows = store.rows(IMAGES);
        // The source PNG is the first image row, so the converted copy is looked up as the last
        // one.
        assertEquals("pic.webp", rows.get(rows.size() - 1).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("webp", records().get(0).format);
    }
}
