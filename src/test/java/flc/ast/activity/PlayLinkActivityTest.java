/*
 * Drives the link-playback screen under Robolectric. Typing a link and tapping search starts
 * PlayActivity with that link in the static PlayActivity.videoUri, and each played link joins a
 * history stored through SPUtil as a List<String>. Tests seed or read that history with the
 * HISTORY type. They then pause and resume the activity so the shown list is rebuilt, and read it
 * back from the LinkListAdapter. The first test checks that the home media page routes its two
 * buttons to the local and link screens.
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

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import app.adapter.LinkListAdapter;
import flc.ast.HomeActivity;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class PlayLinkActivityTest {
    /**
     * Gson type of the stored history, passed to SPUtil both to seed it and to read it back.
     */
    private static final Type HISTORY = new TypeToken<List<String>>() {}.getType();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads the rows the link list currently holds, in display order.
     */
    private static List<String> shown(PlayLinkActivity activity) {
        return ((LinkListAdapter) activity.mDataBinding.rvLinkList.getAdapter()).getData();
    }

    /**
     * Checks the started screen and also the static PlayActivity.videoUri, since the link is
     * handed over in that field.
     */
    private static void assertPlays(PlayLinkActivity activity, String link) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, PlayActivity.videoUri);
    }

    @Test
    public void theMediaPageOpensLocalVideosAndLinkPlayback() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs queued main-looper work before clicking, so the page's views are in place.
        shadowOf(home.getMainLooper()).idle();
        home.findViewById(R.id.ivLocalPlay).performClick();
        assertEquals(PlayLocalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ivLinkPlay).performClick();
        assertEquals(PlayLinkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playsATypedLinkAndListsTheHistoryNewestFirst() {
        ActivityController<PlayLinkActivity> controller = Robolectric.buildActivity(PlayLinkActivity.class).setup();
        PlayLinkActivity activity = controller.get();
        // With no stored history, the empty view shows first.
        assertEquals(View.VISIBLE, activity.mDataBinding.noRecordView.getVisibility());
        for (String link : new String[]{"http://host/a.mp4", "http://host/b.mp4"}) {
            activity.mDataBinding.etPlayLink.setText(link);
            activity.mDataBinding.ivSearchLink.performClick();
            assertPlays(activity, link);
        }
        // The new links are only expected in the list once the activity is paused and resumed.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.mDataBinding.rvLinkList.getVisibility());
        // Links are shown newest first: typing a and then b gives b, a.
        assertEquals(Arrays.asList("http://host/b.mp4", "http://host/a.mp4"), shown(activity));
    }

    @Test
    public void tappingALinkPlaysItAgainAndRecordsItAgain() {
        // Seeds the history a, b, which the screen shows as b, a, so row 1 below is "a".
        SPUtil.putObject(app, Arrays.asList("a", "b"), HISTORY);
        ActivityController<PlayLinkActivity> controller = Robolectric.buildActivity(PlayLinkActivity.class).setup();
        PlayLinkActivity activity = controller.get();
        RecyclerView list = activity.mDataBinding.rvLinkList;
        row(list, 1).performClick();
        assertPlays(activity, "a");
        controller.pause().resume();
        // Replaying keeps the older entry and adds another, so three rows show a, b, a newest
        // first.
        assertEquals(Arrays.asList("a", "b", "a"), shown(activity));
    }

    @Test
    public void clearAsksThenEmptiesTheHistory() {
        SPUtil.putObject(app, Arrays.asList("a"), HISTORY);
        PlayLinkActivity activity = Robolectric.buildActivity(PlayLinkActivity.class).setup().get();
        activity.mDataBinding.tvClearRecord.performClick();
        // The clear button only asks; nothing is removed until the dialog's confirm is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivDialogClearConfirm).performClick();
        assertFalse(dialog.isShowing());
        // After confirm, the stored list is empty rather than null, and the empty view replaces
        // the list.
        assertTrue(((List<?>) SPUtil.getObject(app, HISTORY)).isEmpty());
        assertEquals(View.VISIBLE, activity.mDataBinding.noRecordView.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.rvLinkList.getVisibility());
    }

    @Test
    public void anEmptyLinkAndAnEmptyHistoryToast() {
        PlayLinkActivity activity = Robolectric.buildActivity(PlayLinkActivity.class).setup().get();
        // With an empty field, the search tap only toasts: no screen starts and nothing is stored,
        // so the history stays null.
        activity.mDataBinding.ivSearchLink.performClick();
        assertEquals("Please enter a link", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(SPUtil.getObject(app, HISTORY));

        // Clearing an empty history still shows the dialog, and only the confirm tap reports that
        // there is nothing to clear.
        activity.mDataBinding.tvClearRecord.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogClearConfirm).performClick();
        assertEquals("No history to clear", toast());
    }
}
