package flc.ast.fragment;

import adad.qhuiwi.qdaj.R;

import android.content.Intent;

import app.databinding.BottomTabsBaseBinding;

import flc.ast.activity.FormatRecordActivity;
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
        mDataBinding.llTab4.setOnClickListener(v -> startActivity(new Intent(getContext(), FormatRecordActivity.class)));
    }

    @Override
    public void initData() {
    }
}
