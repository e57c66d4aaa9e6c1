package flc.ast.fragment;

import adad.qhuiwi.qdaj.R;

import app.databinding.VideoEditBaseBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The edit page: shooting and the video edits.
 */
public class EditFragment extends BaseNoModelFragment<VideoEditBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_edit;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
