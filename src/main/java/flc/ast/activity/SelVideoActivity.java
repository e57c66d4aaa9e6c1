/*
 * Lists the device's videos in a three-column grid once the media permission is granted, then
 * sends the tapped one onward. start puts the screen type in the "type" extra. initData loads the
 * list off the main thread and hands it to the adapter. onItemClickCallback later reads that
 * extra. Each target screen takes its input from a static videoPath field, so every case writes
 * that field before it starts the screen.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;

import app.adapter.SelectMediaAdapter;
import app.databinding.SelVideoBinding;

import media.MediaQuery;

import java.util.List;

import io.reactivex.ObservableEmitter;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The video picker: lists the device's videos; the one tapped opens the screen that asked for it
 * (the type it was started with) with that screen's videoPath set. Started with the extra "Again"
 * it returns the path as the extra "VideoPath" instead.
 */
public class SelVideoActivity extends BaseAc<SelVideoBinding> {
    /**
     * These are the values of the "type" extra, and each maps to one target screen in
     * onItemClickCallback; 0 is the default when the extra is absent and maps to none.
     */
    public static final int TYPE_UPEND = 1, TYPE_ROTATE = 2, TYPE_CUT = 3;
    public static final int TYPE_SPLICE = 4, TYPE_TAILOR = 5, TYPE_BG = 6, TYPE_TEXT = 7;
    public static final int TYPE_PLAY_FORMAT = 8, TYPE_VIDEO_FORMAT = 9;

    private SelectMediaAdapter videoAdapter;

    /** Opens the picker for the screen of the type (one of the TYPE_ constants). */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, SelVideoActivity.class).putExtra("type", type));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelVideoBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.rvSelVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelectMediaAdapter();
        mDataBinding.rvSelVideoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // The query runs in doBackground and accept receives its result. Only onGranted is
                // handled here, so without the permission the grid stays empty.
                RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
                    @Override
                    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                        // Kind 2 asks MediaQuery for videos, sorted newest first.
                        emitter.onNext(MediaQuery.loadMedia(getApplicationContext(), 2));
                    }

                    @Override
                    public void accept(List<SelectMediaEntity> list) {
                        videoAdapter.setList(list);
                    }
                });
            }
        }).request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = videoAdapter.getItem(position).getPath();
        // A caller that wants a second clip passes "Again". The path then goes back as the result
        // and no screen opens, whatever the type.
        if (getIntent().getBooleanExtra("Again", false)) {
            setResult(RESULT_OK, new Intent().putExtra("VideoPath", path));
            finish();
            return;
        }
        // An unknown or missing type falls to default: nothing opens and the picker stays on
        // screen.
        switch (getIntent().getIntExtra("type", 0)) {
            case TYPE_UPEND: VideoUpendActivity.videoPath = path; startActivity(VideoUpendActivity.class); break;
            case TYPE_ROTATE: VideoRotateActivity.videoPath = path; startActivity(VideoRotateActivity.class); break;
            case TYPE_CUT: VideoCutActivity.videoPath = path; startActivity(VideoCutActivity.class); break;
            case TYPE_SPLICE: VideoSpliceActivity.videoPath = path; startActivity(VideoSpliceActivity.class); break;
            case TYPE_TAILOR: VideoTailorActivity.videoPath = path; startActivity(VideoTailorActivity.class); break;
            case TYPE_BG: VideoBgActivity.videoPath = path; startActivity(VideoBgActivity.class); break;
            case TYPE_TEXT: ViewTextActivity.videoPath = path; startActivity(ViewTextActivity.class); break;
            case TYPE_PLAY_FORMAT: PlayFormatActivity.videoPath = path; startActivity(PlayFormatActivity.class); break;
            case TYPE_VIDEO_FORMAT: VideoFormatActivity.videoPath = path; startActivity(VideoFormatActivity.class); break;
            default:
                break;
        }
    }
}
