/*
 * Wires the edit page's buttons. Shooting opens the shoot screen directly. Each edit first opens
 * the video picker with its own type, and the picker then opens that edit's screen with the chosen
 * clip.
 */
package flc.ast.fragment;

import adad.qhuiwi.qdaj.R;

import android.content.Intent;

import app.databinding.VideoEditBaseBinding;

import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoShootActivity;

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
        mDataBinding.ivTakeVideo.setOnClickListener(v -> startActivity(new Intent(getContext(), VideoShootActivity.class)));
        // Each edit passes a different SelVideoActivity type, and the picker's switch decides
        // which screen follows. A new edit therefore needs both a constant and a case there.
        mDataBinding.llVideoCut.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_CUT));
        mDataBinding.llVideoRotate.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_ROTATE));
        mDataBinding.llVideoUpend.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_UPEND));
        mDataBinding.llVideoSplice.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_SPLICE));
        mDataBinding.llVideoTailor.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_TAILOR));
        mDataBinding.llVideoBg.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_BG));
        mDataBinding.llVideoText.setOnClickListener(v -> SelVideoActivity.start(getContext(), SelVideoActivity.TYPE_TEXT));
    }

    @Override
    public void initData() {
    }
}
