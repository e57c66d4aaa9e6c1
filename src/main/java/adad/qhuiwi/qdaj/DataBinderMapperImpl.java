/*
 * Turns a layout resource id and the view already inflated from that layout into that layout's
 * generated binding object. Each bound layout has one switch case, and each case calls that
 * binding's public constructor with the given component and view. The androidx mapper adds an
 * instance of this class, and DataBindingUtil makes its lookups through that mapper. Only the
 * single-view lookup builds anything. The array form, the tag lookup and the BR name lookup return
 * null or 0 for every input.
 */
package adad.qhuiwi.qdaj;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityPriAlbumBindingImpl;
import app.databinding.ActivityPubAlbumBindingImpl;
import app.databinding.ActivityVideoUpendBindingImpl;
import app.databinding.ActivityViewTextBindingImpl;
import app.databinding.AudioFormatBindingImpl;
import app.databinding.BottomNavBindingImpl;
import app.databinding.BottomTabsBindingImpl;
import app.databinding.FormatConvertBindingImpl;
import app.databinding.FormatRecordBindingImpl;
import app.databinding.MediaPickBindingImpl;
import app.databinding.PlayFormatBindingImpl;
import app.databinding.PlayLinkBindingImpl;
import app.databinding.PlayLocalBindingImpl;
import app.databinding.SelVideoBindingImpl;
import app.databinding.TakeVideoBindingImpl;
import app.databinding.VideoBgBindingImpl;
import app.databinding.VideoClipBindingImpl;
import app.databinding.VideoEditBindingImpl;
import app.databinding.VideoPlayerBindingImpl;

import databinding.ActivityVideoFormatBindingImpl;
import databinding.ActivityVideoRotateBindingImpl;
import databinding.ActivityVideoShootBindingImpl;
import databinding.ActivityVideoSpliceBindingImpl;
import databinding.ActivityVideoTailorBindingImpl;
import databinding.DialogAeAudioRenameBindingImpl;
import databinding.FragmentAeConcatBindingImpl;
import databinding.FragmentAeRetBindingImpl;
import databinding.FragmentAeVoiceChangeBindingImpl;
import databinding.SelAudioBindingImpl;
import databinding.TakeCompBindingImpl;

/**
 * The app's mapper, as the data binding build generates it: the binding of each bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case pairs a layout with the binding class to build over it. The class names do not
        // follow the layout names: fragment_turn builds BottomTabsBindingImpl and
        // activity_video_cut builds VideoClipBindingImpl. Find a layout's class here rather than
        // guessing from its name. A newly bound layout needs its own case, or inflating it yields
        // no binding.
        switch (layoutId) {
            case R.layout.activity_home:
                return new BottomNavBindingImpl(component, view);
            case R.layout.fragment_home:
                return new MediaPickBindingImpl(component, view);
            case R.layout.fragment_edit:
                return new VideoEditBindingImpl(component, view);
            case R.layout.fragment_turn:
                return new BottomTabsBindingImpl(component, view);
            case R.layout.activity_play:
                return new VideoPlayerBindingImpl(component, view);
            case R.layout.activity_pub_album:
                return new ActivityPubAlbumBindingImpl(component, view);
            case R.layout.activity_pri_album:
                return new ActivityPriAlbumBindingImpl(component, view);
            case R.layout.activity_play_local:
                return new PlayLocalBindingImpl(component, view);
            case R.layout.activity_play_link:
                return new PlayLinkBindingImpl(component, view);
            case R.layout.activity_sel_video:
                return new SelVideoBindingImpl(component, view);
            case R.layout.activity_take_video:
                return new TakeVideoBindingImpl(component, view);
            case R.layout.activity_take_comp:
                return new TakeCompBindingImpl(component, view);
            case R.layout.activity_video_shoot:
                return new ActivityVideoShootBindingImpl(component, view);
            case R.layout.activity_video_upend:
                return new ActivityVideoUpendBindingImpl(component, view);
            case R.layout.activity_video_rotate:
                return new ActivityVideoRotateBindingImpl(component, view);
            case R.layout.activity_video_cut:
                return new VideoClipBindingImpl(component, view);
            case R.layout.activity_play_format:
                return new PlayFormatBindingImpl(component, view);
            case R.layout.activity_video_format:
                return new ActivityVideoFormatBindingImpl(component, view);
            case R.layout.activity_format_record:
                return new FormatRecordBindingImpl(component, view);
            case R.layout.activity_video_splice:
                return new ActivityVideoSpliceBindingImpl(component, view);
            case R.layout.activity_video_tailor:
                return new ActivityVideoTailorBindingImpl(component, view);
            case R.layout.activity_video_bg:
                return new VideoBgBindingImpl(component, view);
            case R.layout.activity_view_text:
                return new ActivityViewTextBindingImpl(component, view);
            case R.layout.fragment_ae_voice_change:
                return new FragmentAeVoiceChangeBindingImpl(component, view);
            case R.layout.fragment_ae_ret:
                return new FragmentAeRetBindingImpl(component, view);
            case R.layout.fragment_ae_concat:
                return new FragmentAeConcatBindingImpl(component, view);
            case R.layout.dialog_ae_audio_rename:
                return new DialogAeAudioRenameBindingImpl(component, view);
            case R.layout.activity_sel_audio:
                return new SelAudioBindingImpl(component, view);
            case R.layout.activity_audio_format:
                return new AudioFormatBindingImpl(component, view);
            case R.layout.activity_pic_format:
                return new FormatConvertBindingImpl(component, view);
        }
        // Any id without a case, including 0 and layouts without a binding, falls through to null
        // instead of throwing, so callers must cope with a null binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This would bind a layout with several root views, but it answers null for every layout
        // id, so none of the listed layouts can be bound that way.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Answers 0 for any tag, null included, so no layout is ever found from a root tag through
        // this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Answers null for every BR id, so no variable name is ever reported.
        return null;
    }
}
