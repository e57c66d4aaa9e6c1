/*
 * Shows the videos in the "AlbumPrivacy" folder of the app's files area as a three-column grid,
 * and lets the user play, import and delete them. getData rebuilds listShow from that folder after
 * every change, so the grid always reflects what is on disk. isMultiple is copied into the
 * adapter's selectMode. While it is true, taps collect paths into listPath instead of playing the
 * video. Both deleting a selection and clearing the album go through deleteVideo, which deletes
 * the files in doBackground and then returns the screen to browsing mode.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.app.Dialog;
import android.content.Intent;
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
import app.databinding.ActivityPriAlbumBinding;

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

public class PriAlbumActivity extends BaseAc<ActivityPriAlbumBinding> {
    /**
     * The three dialogs are built once from initView and reused. onClickCallback shows and
     * dismisses them through these fields, so they must exist before any of their buttons can be
     * tapped.
     */
    private Dialog myMoreDialog;
    private Dialog myClearDialog;
    private Dialog myDeleteDialog;

    private SelectVideoAdapter priAlbumAdapter;
    /**
     * Paths queued for deletion. Taps in multi-select mode fill it, or the clear action fills it
     * with every listed item. It is emptied after each delete or cancel.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * True while the grid is in multi-select mode. Every change is copied to
     * priAlbumAdapter.selectMode and followed by a full redraw.
     */
    private boolean isMultiple = false;
    /**
     * Backing list for the grid, cleared and refilled by getData on each reload.
     */
    private List<VideoItem> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_pri_album;
    }

    @Override
    public void initData() {
        // getData may call priAlbumAdapter.setList, so the adapter must already exist when this
        // runs.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In multi-select mode a tap flips the item's select flag and keeps listPath in step:
        // selecting adds the path and unselecting removes its first match. For example, tapping
        // the same cell twice adds and then removes its path, leaving listPath as it was.
        if (isMultiple) {
            if (priAlbumAdapter.getItem(position).select) {
                priAlbumAdapter.getItem(position).select = false;
                listPath.remove(priAlbumAdapter.getItem(position).path);
            } else {
                priAlbumAdapter.getItem(position).select = true;
                listPath.add(priAlbumAdapter.getItem(position).path);
            }
            // Redraws only this cell so its look follows the new flag.
            priAlbumAdapter.notifyItemChanged(position);
        } else {
            // Outside multi-select mode the path reaches PlayActivity through its static videoUri
            // field, which has to be set before the activity starts.
            PlayActivity.videoUri = priAlbumAdapter.getItem(position).path;
            startActivity(PlayActivity.class);
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivPriAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        priAlbumAdapter = new SelectVideoAdapter();
        priAlbumAdapter.selectMode = isMultiple;
        mDataBinding.rvPriAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvPriAlbumList.setAdapter(priAlbumAdapter);
        mDataBinding.ivPriAlbumMore.setOnClickListener(this);
        priAlbumAdapter.setOnItemClickListener(this);
        // Makes the bar clickable so it swallows touches
        mDataBinding.llPriAlbumDelete.setOnClickListener(null);
        mDataBinding.ivPriAlbumDelete.setOnClickListener(this);
        mDataBinding.ivPriAlbumAdd.setOnClickListener(this);
        // Builds all three dialogs up front and registers this activity as the listener for their
        // buttons.
        moreDialog();
        deleteDialog();
        clearDialog();
    }

    @Override
    public void onClickCallback(View v) {
        // One handler serves the toolbar icons and every dialog button, told apart by view id. Ids
        // not listed here are ignored.
        int id = v.getId();
        if (id == R.id.tvDialogMoreCancel) {
            myMoreDialog.dismiss();
        } else if (id == R.id.tvDialogMoreClear) {
            myMoreDialog.dismiss();
            myClearDialog.show();
        } else if (id == R.id.tvDialogMoreMultiple) {
            // Entering multi-select mode: the full notifyDataSetChanged lets every cell redraw in
            // select mode, and the top bar is swapped for the delete bar.
            isMultiple = true;
            priAlbumAdapter.selectMode = isMultiple;
            priAlbumAdapter.notifyDataSetChanged();
            myMoreDialog.dismiss();
            mDataBinding.llPriAlbumTop.setVisibility(View.GONE);
            mDataBinding.llPriAlbumDelete.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivDialogClearCancel) {
            myClearDialog.dismiss();
        } else if (id == R.id.ivDialogClearConfirm) {
            // Clear queues every item the adapter currently holds and then reuses the same delete
            // path that a selection uses.
            for (VideoItem item : priAlbumAdapter.getValidData()) {
                listPath.add(item.path);
            }
            deleteVideo();

            myClearDialog.dismiss();
        } else if (id == R.id.ivDialogDeleteCancel) {
            // Cancelling the delete drops the selection. getData rebuilds every item with select
            // set to false so the ticks vanish, and then the screen leaves multi-select mode.
            myDeleteDialog.dismiss();
            listPath.clear();
            getData();
            isMultiple = false;
            priAlbumAdapter.selectMode = isMultiple;
            priAlbumAdapter.notifyDataSetChanged();
            mDataBinding.llPriAlbumTop.setVisibility(View.VISIBLE);
            mDataBinding.llPriAlbumDelete.setVisibility(View.GONE);
        } else if (id == R.id.ivDialogDeleteConfirm) {
            deleteVideo();
        } else if (id == R.id.ivPriAlbumMore) {
            myMoreDialog.show();
        } else if (id == R.id.ivPriAlbumDelete) {
            // An empty selection gets a hint toast instead of the confirm dialog.
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_delete_video);
                return;
            }
            myDeleteDialog.show();
        } else if (id == R.id.ivPriAlbumAdd) {
            gotoAlbum();
        }
    }

    private void moreDialog() {
        // Each dialog builder uses the same window setup: anchored to the bottom, 90% of the
        // screen width, and offset 50 px up from the bottom edge. For example, a 1080 px wide
        // screen gives a 972 px wide dialog.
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
        // Cancel, clear and multi-select all report back to onClickCallback.
        tvCancel.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvMultiple.setOnClickListener(this);
    }

    private void deleteDialog() {
        // Confirm dialog for deleting the selected items.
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
        // Confirm dialog for emptying the whole album.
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
        // A progress dialog stays up from here until accept runs, covering the time doBackground
        // spends deleting.
        showDialog(getString(R.string.delete_video_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Reads listPath as it stands. It is cleared only in accept, after this loop has
                // finished.
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                // Emits a value so that accept() gets called
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // Closes the progress and delete dialogs, reloads the grid from disk, and resets
                // the selection state so the screen is back in browsing mode.
                dismissDialog();
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
                listPath.clear();
                isMultiple = false;
                priAlbumAdapter.selectMode = isMultiple;
                priAlbumAdapter.notifyDataSetChanged();
                mDataBinding.llPriAlbumTop.setVisibility(View.VISIBLE);
                mDataBinding.llPriAlbumDelete.setVisibility(View.GONE);
            }
        });
    }

    private void getData() {
        // Reloading starts from empty so deleted files drop out of the grid.
        listShow.clear();
        // Lists only the top level of the folder, because the recursion flag is false, and keeps
        // just the files that FileFilter accepts.
        List<File> fileList = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/AlbumPrivacy"), new FileFilter(), false);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                // Each file becomes an unselected VideoItem keyed by its path.
                listShow.add(new VideoItem(file.getPath(), "", false));
            }
        }
        // With no files, setList is skipped: the grid is hidden and the empty-state image is shown
        // instead.
        if (listShow.size() > 0) {
            priAlbumAdapter.setList(listShow);
            mDataBinding.rvPriAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.ivPriAlbumNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPriAlbumList.setVisibility(View.GONE);
            mDataBinding.ivPriAlbumNoData.setVisibility(View.VISIBLE);
        }
    }

    private void gotoAlbum() {
        Intent intent = new Intent();
        // Opens the system document picker limited to video MIME types. The pick comes back to
        // onActivityResult under request code 1001.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request 1001 is handled. Cancelled picks and other request
        // codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Copies the picked video off the main thread into a new ".mp4" file under
            // "AlbumPrivacy", then reloads so it shows at once.
            RxUtil.create(new RxUtil.Callback<String>() {
                @Override
                public void doBackground(ObservableEmitter<String> emitter) {
                    FileP2pUtil.copyToPrivate(data.getData(), FileUtil.generateFilePath("/AlbumPrivacy", ".mp4"));
                    emitter.onNext("");
                }

                @Override
                public void accept(String s) {
                    // Runs after the copy, so the new file is already in the folder when the grid
                    // reloads.
                    getData();
                    ToastUtils.showShort(R.string.import_suc);
                }
            });
        }
    }
}
