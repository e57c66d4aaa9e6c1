/*
 * Tests the home screen's bottom tabs: it opens on the media page, and each tab icon swaps the
 * fragment in the home container and changes which icon is selected.
 */
package flc.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import adad.qhuiwi.qdaj.R;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.fragment.EditFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.TurnFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static Fragment shown(HomeActivity activity) {
        // Idling the main looper runs pending fragment transactions before the lookup.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flHome);
    }

    @Test
    public void startsOnTheMediaPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(activity.mDataBinding.ivHome.isSelected());
        // The media page's public album entry is in the view tree.
        assertNotNull(activity.findViewById(R.id.ivPubAlbum));
    }

    @Test
    public void eachTabShowsItsPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.mDataBinding.ivEdit.performClick();
        assertTrue(shown(activity) instanceof EditFragment);
        assertNotNull(activity.findViewById(R.id.llVideoCut));
        View shoot = activity.findViewById(R.id.ivTakeVideo);
        // A positive width and a visible rect show the Shoot entry is laid out on screen, not just
        // present.
        assertTrue("the Shoot entry is drawn", shoot.getWidth() > 0 && shoot.getGlobalVisibleRect(new Rect()));
        assertFalse(activity.mDataBinding.ivHome.isSelected());

        activity.mDataBinding.ivTurn.performClick();
        assertTrue(shown(activity) instanceof TurnFragment);
        assertNotNull(activity.findViewById(R.id.llTab4));
        assertTrue(activity.mDataBinding.ivTurn.isSelected());

        activity.mDataBinding.ivHome.performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
