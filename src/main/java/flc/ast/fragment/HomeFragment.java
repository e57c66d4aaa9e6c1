/*
 * Wires the media page's buttons. Five of them start their screens directly with no input. Only
 * format play goes through the video picker, which sets PlayFormatActivity.videoPath before
 * opening it.
 */
package flc.ast.fragment;

import adad.qhuiwi.qdaj.R;

import android.content.Intent;

import app.databinding.MediaPickBinding;

import flc.ast.activity.PlayLinkActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.PriAlbumActivity;
import flc.ast.activity.PubAlbumActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.TakeVideoActivity;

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
        mDataBinding.ivPubAlbum.setOnClickListener(v -> startActivity(new Intent(getContext(), PubAlbumActivity.class)));
        mDataBinding.ivPriAlbum.setOnClickListener(v -> startActivity(new Intent(getContext(), PriAlbumActivity.class)));
        mDataBinding.ivLocalPlay.setOnClickListener(v -> startActivity(new Intent(getContext(), PlayLocalActivity.class)));
        mDataBinding.ivLinkPlay.setOnClickListener(v -> startActivity(new Intent(getContext(), PlayLinkActivity.class)));
        mDataBinding.ivTakeVideo.setOnClickListener(v -> startActivity(new Intent(getContext(), TakeVideoActivity.class)));
        // TYPE_PLAY_FORMAT makes the picker open PlayFormatActivity. Starting that screen here
        // instead would leave its static videoPath unset or still holding an earlier clip.
        mDataBinding.ivFormatPlay.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_PLAY_FORMAT));
    }

    @Override
    public void initData() {
    }
}
