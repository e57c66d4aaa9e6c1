package flc.ast.fragment;

import adad.qhuiwi.qdaj.R;

import app.databinding.MediaPickBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The media page: recording, albums and players.
 */
public class HomeFragment extends BaseNoModelFragment<MediaPickBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
