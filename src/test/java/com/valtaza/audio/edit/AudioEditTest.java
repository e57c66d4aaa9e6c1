/*
 * Drives the audio editing screens under Robolectric: voice changing, the result preview with
 * rename and save, and the base join screen. A create listener, installed before each test,
 * records every MediaPlayer the app makes. The playing helper looks only at the newest of these,
 * so each check on what is audible depends on which player was made last. Real files are read back
 * with ffmpeg, and the tests wait on conditions instead of assuming that background work has
 * already finished. Screens reach each other through activities started for result; the tests
 * inspect these on the shadow activity and answer them with receiveResult.
 */
package com.valtaza.audio.edit;

import static flc.ast.TestMedia.row;
import static flc.ast.TestMedia.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import adapter.AudioConcatAdapter;
import adapter.VoiceTypeAdapter;
import flc.ast.FakeMediaStore;
import flc.ast.TestMedia;
import sound.VoiceType;
import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.WorkPathUtil;

@RunWith(RobolectricTestRunner.class)
public class AudioEditTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every shadow player created during a test, in creation order; copy-on-write so the wait
     * conditions can read it while players are still being added.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Joins the picked files, 0.5 s to 1.5 s of each. */
    public static class JoinFragment extends BaseAudioConcatMixFragment {
        @Override
        public void executeEdit() {
            List<EpAudio> audios = new ArrayList<>();
            for (String path : mAdapter.paths) {
                // Every picked path gets the same clip, so two 2 s inputs give 1 s each and a 2 s
                // result, which the join test checks.
                audios.add(createEpAudio(new AudioConcatAdapter.AudioItem(path, new AudioConcatAdapter.AudioItem.Clip(500, 1500))));
            }
            // The listener receives the same output path; the join test finds the preview started
            // after the concat ends.
            String out = WorkPathUtil.generateAudioFilePathByName("joined.mp3");
            EpEditor.concatAudio(audios, out, createEditorListener(out));
        }
    }

    public static class JoinActivity extends BaseTitleBarFragmentActivity {
        @Override
        public Fragment getFragment() {
            // The "path" extra becomes the first listed file, which the join test relies on when
            // it expects [a, b].
            return BaseAudioConcatMixFragment.newInstance(JoinFragment.class, getIntent().getStringExtra("path"));
        }
    }

    @Before
    public void watchPlayers() {
        // Installed before each test so every player the app creates, on any screen, lands in
        // players; the list belongs to one test instance.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static void playable(String path) {
        // Robolectric's shadow player needs media info registered for a data source before the app
        // can use it; here it is 1000 ms long with no preparation delay, which is why the preview
        // shows 00:01 and a 2 s idle lets playback finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private boolean playing(String path) {
        // Only the newest player counts: a player that started earlier but has since been replaced
        // gives false.
        ShadowMediaPlayer last = players.isEmpty() ? null : players.get(players.size() - 1);
        return last != null && last.getState() == ShadowMediaPlayer.State.STARTED && DataSource.toDataSource(path).equals(last.getDataSource());
    }

    private static <T extends Fragment> T page(Activity activity) {
        // The page fragment sits in flContainer of the title-bar base activity; the caller's
        // variable type decides T, so a mismatched fragment fails with ClassCastException at the
        // assignment.
        return (T) ((BaseTitleBarFragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /**
     * Child index 2 of the title bar is the view these tests press as Save; any change to the
     * bar's child order would click something else.
     */
    private static void save(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2).performClick();
    }

    /** The frequency (Hz) of a tone, from the sign changes of its samples as ffmpeg decodes them. */
    private static double frequency(String path) throws Exception {
        // ffmpeg decodes any input to raw signed 16-bit little-endian mono at 44100 Hz on stdout,
        // so WAV and MP3 outputs are measured the same way.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-f", "s16le", "-ac", "1", "-ar", "44100", "-").start();
        // readAllBytes returns only once ffmpeg closes its output, so the whole decode is in the
        // buffer.
        ShortBuffer samples = ByteBuffer.wrap(ffmpeg.getInputStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int changes = 0;
        for (int i = 1; i < samples.limit(); i++) {
            // A sign change between neighbouring samples is one zero crossing, and a pure tone
            // crosses twice per cycle.
            changes += (samples.get(i - 1) < 0) != (samples.get(i) < 0) ? 1 : 0;
        }
        // Crossings halved, per second of audio: 1 s of a 440 Hz tone is 44100 samples with about
        // 880 changes, giving 880 / 2 / 1.0 = 440.
        return changes / 2.0 / (samples.limit() / 44100.0);
    }

    @Test
    public void voiceChangerConvertsToWavPreviewsTheTappedVoiceAndSavesToThePreview() throws Exception {
        // A 1 s MP3; the test later expects the WAV converted from it to measure about 440 Hz.
        String mp3 = TestMedia.audio(tmp.getRoot(), "song.mp3", 1);
        // Where the screen is expected to write the converted WAV: the input name with the
        // extension changed, in the work audio folder.
        String wav = WorkPathUtil.generateAudioFilePathByName("song.wav");
        // The voice player is expected to play through this cache file, so it is made playable
        // before the screen opens.
        String played = new File(Utils.getApp().getCacheDir(), "fmod_play.wav").getPath();
        playable(played);
        // start only fires an intent from the application context; the activity is then built from
        // that captured intent so its extras are exactly what start put in.
        AudioVoiceChangeActivity.start(app, mp3);
        ActivityController<AudioVoiceChangeActivity> controller =
                Robolectric.buildActivity(AudioVoiceChangeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AudioVoiceChangeActivity activity = controller.get();
        // Clears anything queued so far, so the later checks see only the launch made by Save.
        shadowOf(activity).clearNextStartedActivities();
        AudioVoiceChangeFragment fragment = page(activity);
        assertTrue(activity.findViewById(R.id.titleBar) instanceof TitleBar);

        // Conversion runs in the background; the page is ready once the converted name is shown
        // and the cache file is playing.
        TestMedia.waitUntil(() -> "song.wav".equals(fragment.mDataBinding.includePlay.tvAudioName.getText().toString()) && playing(played));
        assertEquals("Converted", toast());
        assertEquals("wav", TestMedia.probe(wav, "format=format_name"));

        RecyclerView grid = fragment.mDataBinding.rvVoiceType;
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid offers every voice in enum order, so row 1 below is the second enum value,
        // which the next assertion expects to be CHILD.
        assertEquals(Arrays.asList(VoiceType.values()), ((VoiceTypeAdapter) grid.getAdapter()).getData());

        // Save before any voice is chosen only toasts and starts nothing.
        save(activity);
        assertEquals("Please select a voice", toast());
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());

        // Tapping a voice must create a fresh player; counting first proves the playing check is
        // about a new one.
        int before = players.size();
        row(grid, 1).performClick();
        assertEquals(VoiceType.CHILD, ((VoiceTypeAdapter) grid.getAdapter()).selectedType);
        assertEquals(VoiceType.CHILD.mode, fragment.mFmodAudioPlayer.voiceMode);
        TestMedia.waitUntil(() -> players.size() > before && playing(played));
        ImageView button = fragment.mDataBinding.includePlay.ivPlayPause;
        // While playing, the button shows zanting1; after idling 2 s, past the 1000 ms registered
        // length, playback has completed and it returns to bofang1.
        assertEquals(R.drawable.zanting1, shadowOf(button.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestMedia.waitUntil(() -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.bofang1);

        // With a voice chosen, Save renders the voiced file and opens the preview for result.
        save(activity);
        TestMedia.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AudioRetActivity.class.getName(), preview.getComponent().getClassName());
        String out = preview.getStringExtra("path");
        // The output name is the input name plus _Child, in the work audio folder.
        assertEquals(WorkPathUtil.generateAudioFilePathByName("song_Child.wav"), out);
        assertEquals("wav", TestMedia.probe(out, "format=format_name"));
        // 660 / 440 = 1.5, so the child voice is expected to raise pitch by that ratio; the
        // tolerances allow for the coarseness of counting crossings.
        assertEquals(440, frequency(wav), 10);
        assertEquals(660, frequency(out), 15);

        // The saved file's uri comes back from the preview and is passed up.
        Intent saved = new Intent().setData(Uri.parse("content://media/external/audio/media/7"));
        // Answering the preview with RESULT_OK makes the screen finish and forward the same uri as
        // its own result.
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, saved);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(saved.getData(), shadowOf(activity).getResultIntent().getData());

        // Destroying the screen removes the intermediate WAV but leaves the user's MP3 in place.
        controller.pause().stop().destroy();
        assertFalse(new File(wav).exists());
        assertTrue(new File(mp3).exists());
    }

    @Test
    public void anUnreadableInputToastsAndLeavesNoWavFile() throws Exception {
        File bad = tmp.newFile("bad.mp3");
        // Text bytes under an .mp3 name, so conversion itself fails rather than the file being
        // missing.
        Files.write(bad.toPath(), "not audio".getBytes());
        Intent intent = new Intent(app, AudioVoiceChangeActivity.class).putExtra("path", bad.getPath());
        // Built straight from an explicit intent; only the "path" extra is needed.
        Robolectric.buildActivity(AudioVoiceChangeActivity.class, intent).setup();

        // The first toast is the signal that the background conversion has ended.
        TestMedia.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Conversion failed", toast());
        assertFalse(new File(WorkPathUtil.generateAudioFilePathByName("bad.wav")).exists());
        // The dialog shown last must be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void previewRenamesSavesToTheMusicFolderAndDeletesItsFile() throws Exception {
        // Registers the provider under the media authority so the MediaStore uris used by the save
        // reach it and its rows can be read back.
        FakeMediaStore store = FakeMediaStore.install();
        String path = TestMedia.audio(tmp.getRoot(), "voice.mp3", 1);
        // Kept to check that the saved copy is byte-for-byte the preview file.
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        playable(path);
        ActivityController<AudioRetActivity> controller = Robolectric.buildActivity(AudioRetActivity.class,
                new Intent(app, AudioRetActivity.class).putExtra("path", path)).setup();
        // A recreate runs the destroy path too; the file must survive it, unlike the final destroy
        // at the end.
        controller.recreate();
        assertTrue("a rotation keeps the preview file", new File(path).exists());
        AudioRetActivity activity = controller.get();
        AudioRetFragment fragment = page(activity);
        assertTrue(playing(path));
        assertEquals("voice.mp3", fragment.mDataBinding.includePlay.tvAudioName.getText().toString());
        // 00:01 comes from the 1000 ms registered for this path.
        assertEquals("00:01", fragment.mDataBinding.includePlay.tvDuration.getText().toString());

        fragment.mDataBinding.tvName.performClick();
        AudioRenameDialog dialog = (AudioRenameDialog) ShadowDialog.getLatestDialog();
        // The dialog starts with the file name without its extension.
        assertEquals("voice", dialog.mDataBinding.etName.getText().toString());
        // Whitespace alone counts as empty.
        dialog.mDataBinding.etName.setText("  ");
        dialog.mDataBinding.tvConfirm.performClick();
        assertEquals("Please enter a name", toast());
        assertTrue(dialog.isShowing());
        // The unchanged name is refused as well.
        dialog.mDataBinding.etName.setText("voice");
        dialog.mDataBinding.tvConfirm.performClick();
        assertEquals("Please enter a new name", toast());
        assertTrue(dialog.isShowing());
        // Surrounding spaces are trimmed before the name is accepted.
        dialog.mDataBinding.etName.setText(" Hello ");
        dialog.mDataBinding.tvConfirm.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", fragment.mDataBinding.tvName.getText().toString());

        // Saving writes through the provider and finishes the screen once the copy is done.
        fragment.mDataBinding.tvSave.performClick();
        TestMedia.waitUntil(activity::isFinishing);
        assertEquals("Saved to the music folder", toast());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<ContentValues> rows = store.rows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        assertEquals(1, rows.size());
        ContentValues row = rows.get(0);
        // The display name is the new base name with the original extension, and the row goes
        // under Music.
        assertEquals("Hello.mp3", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Music", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The provider gave the row a DATA path at insert; the app's bytes must have been written
        // there.
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(row.getAsString(MediaStore.MediaColumns.DATA))));
        // The result uri is the collection uri plus the inserted row's id; with a fresh store the
        // first insert gets id 1.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getAsLong(MediaStore.MediaColumns._ID)),
                shadow.getResultIntent().getData());

        // Leaving the screen for good deletes the previewed file.
        controller.pause().stop().destroy();
        assertFalse(new File(path).exists());
    }

    @Test
    public void concatBaseAddsThePickedFileJoinsTheClipsAndPassesTheSavedResultUp() throws Exception {
        String a = TestMedia.audio(tmp.getRoot(), "a.mp3", 2);
        String b = TestMedia.audio(tmp.getRoot(), "b.wav", 2);
        // a is passed as the starting path and is listed first.
        JoinActivity activity = Robolectric.buildActivity(JoinActivity.class, new Intent(app, JoinActivity.class).putExtra("path", a)).setup().get();
        JoinFragment fragment = page(activity);
        ShadowActivity shadow = shadowOf(activity);

        // The add button asks the system to pick any audio file.
        fragment.mDataBinding.ivAddAudio.performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        // A file uri for b is handed back; the page resolves it to a path and appends it after a.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(b))));
        assertEquals(Arrays.asList(a, b), fragment.mAdapter.paths);

        // Called directly, as Save would; JoinFragment takes 1 s from each 2 s input.
        fragment.executeEdit();
        TestMedia.waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent preview = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AudioRetActivity.class.getName(), preview.getComponent().getClassName());
        // 1 s from each of two inputs gives 2 s, within 0.15 s.
        assertEquals(2.0, TestMedia.duration(preview.getStringExtra("path")), 0.15);

        Intent saved = new Intent().setData(Uri.parse("content://media/external/audio/media/3"));
        // Same forwarding as on the voice screen: the hosting activity finishes with the preview's
        // uri.
        shadow.receiveResult(preview, Activity.RESULT_OK, saved);
        assertTrue(activity.isFinishing());
        assertEquals(saved.getData(), shadow.getResultIntent().getData());
    }
}
