package flc.ast.fragment;

import adad.qhuiwi.qdaj.R;

import app.databinding.BottomTabsBaseBinding;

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
    }

    @Override
    public void initData() {
    }
}
