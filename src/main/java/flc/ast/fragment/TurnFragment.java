/*
 * Wires the conversion page's four tabs. Video format goes through the video picker, and audio and
 * records open their screens. Picture format goes through the system image picker, whose answer
 * comes back in onActivityResult.
 */
package flc.ast.fragment;

import adad.qhuiwi.qdaj.R;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;

import app.databinding.BottomTabsBaseBinding;

import flc.ast.activity.FormatRecordActivity;
import flc.ast.activity.PicFormatActivity;
import flc.ast.activity.SelAudioActivity;
import flc.ast.activity.SelVideoActivity;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The conversion page: video, audio and picture formats, and the records.
 */
public class TurnFragment extends BaseNoModelFragment<BottomTabsBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_turn;
    }

    @Override
    public void initView() {
        mDataBinding.llTab1.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_VIDEO_FORMAT));
        mDataBinding.llTab2.setOnClickListener(v -> startActivity(new Intent(getContext(), SelAudioActivity.class)));
        // Request code 1 is the code onActivityResult checks for, and the type filter limits the
        // system picker to images.
        mDataBinding.llTab3.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1));
        mDataBinding.llTab4.setOnClickListener(v -> startActivity(new Intent(getContext(), FormatRecordActivity.class)));
    }

    /** The picture chosen in the system picker opens the picture format screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result without data, or any other request code is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The content uri becomes a file path stored in the static imgPath, which the screen
            // reads, so it is set before the start below.
            PicFormatActivity.imgPath = UriUtils.uri2File(data.getData()).getPath();
            startActivity(new Intent(getContext(), PicFormatActivity.class));
        }
    }

    @Override
    public void initData() {
    }
}
