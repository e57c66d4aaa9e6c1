/*
 * Shows the videos in the "AlbumPublic" folder of the app's files area in a three-column grid,
 * with play, import, multi-select delete and clear-all actions. Every change ends with getData,
 * which rebuilds listShow from the folder, so the grid follows the files on disk. isMultiple and
 * the adapter's selectMode always change together: when true, taps fill listPath instead of
 * opening the player. deleteVideo deletes whatever listPath holds and then puts the screen back
 * into browsing mode, whether the paths came from a selection or from the clear dialog.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.SelectVideoAdapter;
import app.databinding.ActivityPubAlbumBinding;

import flc.ast.BaseAc;

import bean.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import util.FileFilter;

public class PubAlbumActivity extends BaseAc<ActivityPubAlbumBinding> {
    /**
     * Built once by the three builder methods called from initView. onClickCallback reaches them
     * only through these fields.
     */
    private Dialog myMoreDialog;
    private Dialog myClearDialog;
    private Dialog myDeleteDialog;

    private SelectVideoAdapter pubAlbumAdapter;
    /**
     * Files waiting to be deleted. Multi-select taps add and remove entries, clear adds every
     * listed item, and each delete or cancel empties it.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Multi-select flag. Every write is mirrored to pubAlbumAdapter.selectMode and followed by a
     * full redraw.
     */
    private boolean isMultiple = false;
    /**
     * Grid data, emptied and refilled on every getData call.
     */
    private List<VideoItem> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_pub_album;
    }

    @Override
    public void initData() {
        // getData may hand the list to pubAlbumAdapter, which therefore has to exist already.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // While multi-select is on, a tap toggles the item's select flag and mirrors the change in
        // listPath. A selected cell's path is added; deselecting removes the first equal path. Tap
        // once and listPath gains one entry; tap again and it is gone.
        if (isMultiple) {
            if (pubAlbumAdapter.getItem(position).select) {
                pubAlbumAdapter.getItem(position).select = false;
                listPath.remove(pubAlbumAdapter.getItem(position).path);
            } else {
                pubAlbumAdapter.getItem(position).select = true;
                listPath.add(pubAlbumAdapter.getItem(position).path);
            }
            // Only the tapped cell is redrawn to show its new state.
            pubAlbumAdapter.notifyItemChanged(position);
        } else {
            // In browsing mode the path is handed over through the static PlayActivity.videoUri,
            // set before the player starts.
            PlayActivity.videoUri = pubAlbumAdapter.getItem(position).path;
            startActivity(PlayActivity.class);
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivPubAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pubAlbumAdapter = new SelectVideoAdapter();
        pubAlbumAdapter.selectMode = isMultiple;
        // Grid of three cells per row.
        mDataBinding.rvPubAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvPubAlbumList.setAdapter(pubAlbumAdapter);
        mDataBinding.ivPubAlbumMore.setOnClickListener(this);
        pubAlbumAdapter.setOnItemClickListener(this);
        // Makes the bar clickable so it swallows touches
        mDataBinding.llPubAlbumDelete.setOnClickListener(null);
        mDataBinding.ivPubAlbumDelete.setOnClickListener(this);
        mDataBinding.ivPubAlbumAdd.setOnClickListener(this);
        // The dialogs are created here, before any of their buttons can be clicked, and all send
        // clicks to this activity.
        moreDialog();
        deleteDialog();
        clearDialog();
    }

    @Override
    public void onClickCallback(View v) {
        // Toolbar icons and all dialog buttons share this handler and are told apart by view id.
        // Unmatched ids do nothing.
        int id = v.getId();
        if (id == R.id.tvDialogMoreCancel) {
            myMoreDialog.dismiss();
        } else if (id == R.id.tvDialogMoreClear) {
            myMoreDialog.dismiss();
            myClearDialog.show();
        } else if (id == R.id.tvDialogMoreMultiple) {
            // Switches into multi-select mode: every cell redraws with selectMode on, and the
            // delete bar replaces the top bar.
            isMultiple = true;
            pubAlbumAdapter.selectMode = isMultiple;
            pubAlbumAdapter.notifyDataSetChanged();
            myMoreDialog.dismiss();
            mDataBinding.llPubAlbumTop.setVisibility(View.GONE);
            mDataBinding.llPubAlbumDelete.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivDialogClearCancel) {
            myClearDialog.dismiss();
        } else if (id == R.id.ivDialogClearConfirm) {
            // Clear queues every item the adapter holds, then follows the same delete path as a
            // selection.
            for (VideoItem item : pubAlbumAdapter.getValidData()) {
                listPath.add(item.path);
            }
            deleteVideo();
            myClearDialog.dismiss();
        } else if (id == R.id.ivDialogDeleteCancel) {
            // Cancel throws away the selection. getData recreates all items with select false so
            // no cell stays ticked, and then browsing mode returns.
            myDeleteDialog.dismiss();
            listPath.clear();
            getData();
            isMultiple = false;
            pubAlbumAdapter.selectMode = isMultiple;
            pubAlbumAdapter.notifyDataSetChanged();
            mDataBinding.llPubAlbumTop.setVisibility(View.VISIBLE);
            mDataBinding.llPubAlbumDelete.setVisibility(View.GONE);
        } else if (id == R.id.ivDialogDeleteConfirm) {
            deleteVideo();
        } else if (id == R.id.ivPubAlbumMore) {
            myMoreDialog.show();
        } else if (id == R.id.ivPubAlbumDelete) {
            // With nothing selected the user sees a prompt toast rather than the confirm dialog.
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_delete_video);
                return;
            }
            myDeleteDialog.show();
        } else if (id == R.id.ivPubAlbumAdd) {
            gotoAlbum();
        }
    }

    private void moreDialog() {
        // All three builders give their dialog a bottom-anchored window 90% of the screen wide and
        // lifted 50 px from the bottom. A 720 px wide screen, for instance, yields a 648 px
        // dialog.
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View myMoreView = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(myMoreView);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        TextView tvClear = myMoreView.findViewById(R.id.tvDialogMoreClear);
        TextView tvMultiple = myMoreView.findViewById(R.id.tvDialogMoreMultiple);
        TextView tvCancel = myMoreView.findViewById(R.id.tvDialogMoreCancel);
        // Each option routes back to onClickCallback.
        tvCancel.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvMultiple.setOnClickListener(this);
    }

    private void deleteDialog() {
        // Confirm dialog for deleting the current selection.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View myDeleteView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(myDeleteView);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        ImageView ivCancel = myDeleteView.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivConfirm = myDeleteView.findViewById(R.id.ivDialogDeleteConfirm);
        ivCancel.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
    }

    private void clearDialog() {
        // Confirm dialog for emptying the whole public album.
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View myClearView = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(myClearView);
        myClearDialog.setCancelable(true);
        Window window = myClearDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        ImageView ivCancel = myClearView.findViewById(R.id.ivDialogClearCancel);
        ImageView ivConfirm = myClearView.findViewById(R.id.ivDialogClearConfirm);
        ivCancel.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
    }

    private void deleteVideo() {
        // The progress dialog stays up until accept dismisses it, covering the file deletion in
        // doBackground.
        showDialog(getString(R.string.delete_video_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Uses listPath as it is now. accept clears it only after this loop ends.
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                // Emits a value so that accept() gets called
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // Closes the progress and delete dialogs, reloads from disk, and resets the
                // selection so the screen leaves multi-select mode.
                dismissDialog();
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
                listPath.clear();
                isMultiple = false;
                pubAlbumAdapter.selectMode = isMultiple;
                pubAlbumAdapter.notifyDataSetChanged();
                mDataBinding.llPubAlbumTop.setVisibility(View.VISIBLE);
                mDataBinding.llPubAlbumDelete.setVisibility(View.GONE);
            }
        });
    }

    private void getData() {
        // Starting from an empty list lets deleted files disappear from the grid.
        listShow.clear();
        // Only direct children of the folder are listed, because recursion is false, and
        // FileFilter decides which of them are kept.
        List<File> fileList = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/AlbumPublic"), new FileFilter(), false);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                // Every file is wrapped as an unselected VideoItem holding its path.
                listShow.add(new VideoItem(file.getPath(), "", false));
            }
        }
        // An empty folder skips setList, hides the grid and shows the no-data image.
        if (listShow.size() > 0) {
            pubAlbumAdapter.setList(listShow);
            mDataBinding.rvPubAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.ivPubAlbumNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPubAlbumList.setVisibility(View.GONE);
            mDataBinding.ivPubAlbumNoData.setVisibility(View.VISIBLE);
        }
    }

    private void gotoAlbum() {
        Intent intent = new Intent();
        // Asks the system document picker for an openable video. The answer arrives in
        // onActivityResult under request code 1001.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for request 1001.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The source URI and the target path are worked out on the calling thread before the
            // copy starts. An empty target path ends the import with no copy and no toast.
            Uri srcUri = data.getData();
            String desFilePath = FileUtil.generateFilePath("/AlbumPublic", ".mp4");
            if (TextUtils.isEmpty(desFilePath)) return;

            // Copies the chosen video off the main thread into the new ".mp4" file under
            // "AlbumPublic", then reloads so it appears right away.
            RxUtil.create(new RxUtil.Callback<String>() {
                @Override
                public void doBackground(ObservableEmitter<String> emitter) {
                    FileP2pUtil.copyToPrivate(srcUri, desFilePath);
                    emitter.onNext("");
                }

                @Override
                public void accept(String s) {
                    // The reload comes after the copy, so the imported file is already on disk
                    // when getData lists the folder.
                    getData();
                    ToastUtils.showShort(R.string.import_suc);
                }
            });
        }
    }

}
