/*
 * Lets the user type a playback address or pick one from a saved history, then opens PlayActivity
 * by setting the static PlayActivity.videoUri before starting it. Every address played is appended
 * to one list stored through SPUtil under a List<String> type token. getData reads that list back
 * on each onResume, reverses it so the newest entries come first, and shows it in a RecyclerView,
 * or shows the empty-record view when the list is missing or empty. A bottom dialog confirms
 * clearing the history, which stores an empty list and reloads.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;

import app.adapter.LinkListAdapter;
import app.databinding.PlayLinkBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class PlayLinkActivity extends BaseAc<PlayLinkBinding> {
    private LinkListAdapter linkAdapter;

    private Dialog myClearDialog;

    /**
     * In-memory copy of the stored history, newest first, backing the adapter; the confirm-clear
     * branch checks its size to decide whether there is anything to clear.
     */
    private List<String> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_play_link;
    }

    @Override
    public void initData() {

    }

    private void clearDialog() {
        // Built once from initView. Width is 90% of the screen, e.g. 1080 px gives 972 px, and
        // lp.y lifts it 50 px off the bottom edge because gravity is BOTTOM.
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(dialogView);

        myClearDialog.setCancelable(true);
        myClearDialog.getWindow().setGravity(Gravity.BOTTOM);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = myClearDialog.getWindow().getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        myClearDialog.getWindow().setAttributes(lp);

        ImageView ivConfirm = dialogView.findViewById(R.id.ivDialogClearConfirm);
        ImageView ivCancel = dialogView.findViewById(R.id.ivDialogClearCancel);

        // Both buttons route to this activity, so confirm and cancel are handled by id in
        // onClickCallback.
        ivConfirm.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }

    private void getData() {
        listShow.clear();
        // saveRecord and the clear branch use the same type token, so all three read and write one
        // shared stored list.
        List<String> storedLinks = (List<String>) SPUtil.getObject(mContext, new TypeToken<List<String>>() {}.getType());
        if (storedLinks != null && storedLinks.size() > 0) {
            // Stored order is oldest first because saveRecord appends, so reversing shows the
            // newest first: stored [a, b, c] is displayed as [c, b, a].
            Collections.reverse(storedLinks);
            listShow.addAll(storedLinks);
            linkAdapter.setList(listShow);
            mDataBinding.rvLinkList.setVisibility(View.VISIBLE);
            mDataBinding.noRecordView.setVisibility(View.GONE);
        } else {
            // The adapter is not given an empty list here, so it keeps any earlier items; only
            // hiding the list keeps them from being seen.
            mDataBinding.rvLinkList.setVisibility(View.GONE);
            mDataBinding.noRecordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends without checking for duplicates, so playing the same address twice stores it twice.
     */
    private void saveRecord(String uri) {
        //缓存链接
        List<String> addList = new ArrayList<>();
        addList.add(uri);
        //历史记录
        List<String> historyList = (List<String>) SPUtil.getObject(mContext, new TypeToken<List<String>>() {}.getType());
        // With no stored list (null or empty), a one-element list is written instead.
        if (historyList != null && historyList.size() > 0) {
            historyList.addAll(addList);
            SPUtil.putObject(mContext, historyList, new TypeToken<List<String>>() {}.getType());
        } else {
            SPUtil.putObject(mContext, addList, new TypeToken<List<String>>() {}.getType());
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivPlayLinkBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // getData dereferences linkAdapter, so it must be created here before getData first runs
        // from onResume.
        linkAdapter = new LinkListAdapter();
        mDataBinding.rvLinkList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mDataBinding.rvLinkList.setAdapter(linkAdapter);
        mDataBinding.ivSearchLink.setOnClickListener(this);
        mDataBinding.tvClearRecord.setOnClickListener(this);
        linkAdapter.setOnItemClickListener(this);
        clearDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSearchLink:
                String uri = mDataBinding.etPlayLink.getText().toString();
                if (TextUtils.isEmpty(uri)) {
                    ToastUtils.showShort(getString(R.string.please_input_play_uri));
                } else {
                    saveRecord(uri);
                    // The address is handed over through a static field rather than the intent, so
                    // it must be set before PlayActivity starts.
                    PlayActivity.videoUri = uri;
                    startActivity(PlayActivity.class);
                }
                break;

            case R.id.tvClearRecord:
                myClearDialog.show();
                break;

            case R.id.ivDialogClearConfirm:
                // With an empty history, only a toast is shown and the dialog stays open.
                if (listShow.size()==0) {
                    ToastUtils.showShort(getString(R.string.null_play));
                } else {
                    listShow.clear();
                    // Overwrites the stored history with the now-empty list, so the getData that
                    // follows finds nothing and shows the empty-record view.
                    SPUtil.putObject(mContext,listShow, new TypeToken<List<String>>() {}.getType());
                    getData();
                    myClearDialog.dismiss();
                }
                break;

            case R.id.ivDialogClearCancel:
                myClearDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Replaying an item appends another copy, so on return it is listed first while its
        // earlier copy stays further down.
        saveRecord(linkAdapter.getItem(position));
        PlayActivity.videoUri = linkAdapter.getItem(position);
        startActivity(PlayActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes addresses saved just before leaving for PlayActivity
        // appear when the user comes back.
        getData();
    }
}
