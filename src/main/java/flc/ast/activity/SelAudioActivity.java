/*
 * Lists the device's audio files once the audio permission is granted, lets the user mark one row,
 * and hands that row's path to AudioFormatActivity through its static audioPath field before
 * starting it. getData loads the audio in doBackground with MediaLoader. Its accept rebuilds
 * listShow as AudioItem rows with a formatted size and modification date, then shows either the
 * list or the empty view. oldPosition remembers the last marked row, so each click unmarks it
 * before marking the new one and only one row stays selected.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import databinding.SelAudioBinding;
import app.adapter.AudioListAdapter;

import bean.AudioItem;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelAudioActivity extends BaseAc<SelAudioBinding> {

    private List<AudioItem> listShow = new ArrayList<>();
    private AudioListAdapter audioAdapter;
    /**
     * Starts at 0, so the first click clears row 0's flag even though no row was marked yet.
     */
    private int oldPosition;
    /**
     * Stays null until a row is clicked, and the import button refuses to continue while it is
     * empty.
     */
    private String selPath;

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void accept(List<AudioBean> audioBeans) {
                // Cleared first so that a reload replaces the rows instead of appending to them.
                listShow.clear();
                if (audioBeans != null) {
                    for (int i = 0; i < audioBeans.size(); i++) {
                        AudioBean audio = audioBeans.get(i);
                        // When no File is resolved for the path, -1 is formatted as the date in
                        // place of a modification time; the size is shown in a fitting unit with
                        // three decimals.
                        File file = FileUtils.getFileByPath(audio.getPath());
                        listShow.add(new AudioItem(
                            audio.getName(), audio.getPath(), audio.getUri(), ConvertUtils.byte2FitMemorySize(audio.getSize(), 3),
                            TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy年MM月dd日"), false
                        ));
                    }
                }
                // setList runs only for a non-empty result, so on an empty load the adapter keeps
                // its old rows and they are just hidden.
                if (listShow.size() > 0) {
                    audioAdapter.setList(listShow);
                    mDataBinding.rvSelAudioList.setVisibility(View.VISIBLE);
                    mDataBinding.selAudioNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelAudioList.setVisibility(View.GONE);
                    mDataBinding.selAudioNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    private void getPermission() {
        // Only the granted case is handled; if the permission is refused, getData is not called
        // and no rows are loaded.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.get_audio_permission)).
            callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivSelAudioBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvSelAudioList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        audioAdapter = new AudioListAdapter();
        mDataBinding.rvSelAudioList.setAdapter(audioAdapter);
        // The activity is the listener, and row clicks reach onItemClickCallback below.
        audioAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelAudioImport.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_audio;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
        // Unmark the previous row before marking the new one; for example, with row 2 marked,
        // clicking row 5 clears 2, sets 5 and stores 5 in oldPosition, and clicking the same row
        // again clears and resets it, so it stays marked.
        audioAdapter.getItem(oldPosition).selected = false;
        audioAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        audioAdapter.getItem(position).selected = true;
        audioAdapter.notifyItemChanged(position);
        // The path is kept for the import button, so a later click on another row replaces it.
        selPath = audioAdapter.getItem(position).path;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSelAudioImport) {
            if (TextUtils.isEmpty(selPath)) {
                ToastUtils.showShort(getString(R.string.please_select_audio));
                return;
            }
            // The path is handed over in a static field, so it must be set before the next screen
            // starts and reads it.
            AudioFormatActivity.audioPath = selPath;
            startActivity(AudioFormatActivity.class);
        }
    }
}
