/*
 * Requests media access, then loads local videos in the background through MediaQuery and shows
 * them in a three-column grid where tapping marks one item as checked and records its file path in
 * selPath. The delete and import buttons only open their bottom dialogs once selPath is non-empty.
 * Deletion uses MediaStore.createDeleteRequest on Android 11 and later, with the adapter updated
 * in onActivityResult, and direct ContentResolver deletes on older versions. Import copies the
 * selected file to a generated .mp4 path in the folder picked in the import dialog, shown behind a
 * progress dialog.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;

import app.adapter.SelectMediaAdapter;
import app.databinding.PlayLocalBinding;

import media.MediaQuery;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import io.reactivex.ObservableEmitter;

public class PlayLocalActivity extends BaseAc<PlayLocalBinding> {

    private SelectMediaAdapter selVideoAdapter;
    /**
     * Index of the item last checked by onItemClickCallback; it starts at 0 and is reset to 0
     * after a delete.
     */
    private int oldPosition = 0;

    private Dialog myImportDialog;

    private TextView dialogPublic;
    private TextView dialogPrivacy;
    /**
     * Folder choice for import: 1 is the public folder and 2 the private one. It defaults to 1
     * even though neither label is highlighted until one is tapped.
     */
    private int kind = 1;

    private Dialog myDeleteDialog;
    /**
     * An empty string means nothing is selected; delete and import both refuse to proceed in that
     * state.
     */
    private String selPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play_local;
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void clearSelection() {
        // Resets both import labels so that only the one tapped afterwards shows bold text and the
        // highlight background.
        dialogPublic.setTypeface(Typeface.DEFAULT);
        dialogPublic.setBackground(null);
        dialogPrivacy.setTypeface(Typeface.DEFAULT);
        dialogPrivacy.setBackground(null);
    }

    private void deleteDialog() {
        // Same bottom layout as the import dialog: 90% of the screen width, raised 50 px from the
        // bottom.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);

        myDeleteDialog.setCancelable(true);
        myDeleteDialog.getWindow().setGravity(Gravity.BOTTOM);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = myDeleteDialog.getWindow().getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        myDeleteDialog.getWindow().setAttributes(lp);

        ImageView imgConfirm = dialogView.findViewById(R.id.ivDialogDeleteConfirm);
        ImageView imgCancel = dialogView.findViewById(R.id.ivDialogDeleteCancel);

        imgConfirm.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
    }

    //删除视频
    private void deleteVideo() {
        // From Android 11 the app asks the system to delete the media. The system shows its own
        // confirmation from the PendingIntent and reports back to onActivityResult with
        // REQUEST_CODE_DELETE_VIDEO, where the adapter is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> deleteUris = new ArrayList<>();
            // Collects every checked item; because taps check only one item at a time, this is
            // normally a single URI.
            for (int i = 0; i < selVideoAdapter.getValidData().size(); i++) {
                if (selVideoAdapter.getItem(i).isChecked()) {
                    deleteUris.add(Uri.parse(selVideoAdapter.getItem(i).getUri()));
                }
            }
            PendingIntent deleteIntent = MediaStore.createDeleteRequest(getContentResolver(), deleteUris);
            try {
                startIntentSenderForResult(deleteIntent.getIntentSender(), REQUEST_CODE_DELETE_VIDEO, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.e("TAG", "startIntentSender error:" + e.toString());
            }
        } else {
            // Before Android 11 the rows are deleted directly and removed from the adapter
            // straight away, so no result callback is involved.
            for (int i = 0; i < selVideoAdapter.getValidData().size(); i++) {
                if (selVideoAdapter.getItem(i).isChecked()) {
                    getContentResolver().delete(Uri.parse(selVideoAdapter.getItem(i).getUri()), null, null);
                    selVideoAdapter.remove(selVideoAdapter.getItem(i));
                }
            }
            selVideoAdapter.notifyDataSetChanged();
            // Clears the selection so that delete and import need a fresh tap on a remaining
            // video.
            oldPosition = 0;
            selPath = "";
        }
    }

    //获取本地视频
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Runs on a background thread through RxUtil; the emitted list reaches accept,
                // which updates the views.
                emitter.onNext(MediaQuery.loadMedia(getApplicationContext(), 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntityList) {
                // An empty result hides both the grid and the bottom bar, so delete and import
                // cannot be reached with nothing to act on.
                if (selectMediaEntityList.size() > 0) {
                    selVideoAdapter.setList(selectMediaEntityList);
                    mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
                    mDataBinding.noVideoView.setVisibility(View.GONE);
                    mDataBinding.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvVideoList.setVisibility(View.GONE);
                    mDataBinding.noVideoView.setVisibility(View.VISIBLE);
                    mDataBinding.bottomBar.setVisibility(View.GONE);
                }
            }
        });
    }

    //获取权限
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean alwaysDenied) {
                // On denial both the grid and the empty view are hidden, leaving neither shown.
                mDataBinding.rvVideoList.setVisibility(View.GONE);
                mDataBinding.noVideoView.setVisibility(View.GONE);
            }

            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    private void importDialog() {
        myImportDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_import, null);
        myImportDialog.setContentView(dialogView);

        myImportDialog.setCancelable(true);
        myImportDialog.getWindow().setGravity(Gravity.BOTTOM);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = myImportDialog.getWindow().getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        myImportDialog.getWindow().setAttributes(lp);

        // Kept as fields because clearSelection and the label click branches restyle them after
        // the dialog is built.
        dialogPublic = dialogView.findViewById(R.id.tvDialogImportPublic);
        dialogPrivacy = dialogView.findViewById(R.id.tvDialogImportPrivacy);
        ImageView ivCancel = dialogView.findViewById(R.id.ivDialogImportCancel);
        ImageView ivConfirm = dialogView.findViewById(R.id.ivDialogImportConfirm);

        dialogPublic.setOnClickListener(this);
        dialogPrivacy.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
    }

    //保存视频
    private void saveToAlbum(String folderName) {
        // The progress dialog stays up while the copy runs in the background and is dismissed in
        // accept.
        showDialog(getString(R.string.import_album_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Copies the currently selected file to a newly generated .mp4 path under the
                // given folder.
                String desPath = FileUtil.generateFilePath(folderName, ".mp4");
                FileUtils.copy(selPath, desPath);
                // The emitted value is ignored; it only signals that the copy has finished.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.import_suc);
                // Here this is the anonymous RxUtil.Callback, not the activity, and it is what
                // ImportDoneRunnable receives after the 500 ms delay.
                new Handler().postDelayed(new ImportDoneRunnable(this), 500);

            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayLocalBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mDataBinding.rvVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selVideoAdapter = new SelectMediaAdapter();
        mDataBinding.rvVideoList.setAdapter(selVideoAdapter);
        selVideoAdapter.setOnItemClickListener(this);
        mDataBinding.tvPlayLocalImport.setOnClickListener(this);
        // Passing null still makes the bar clickable, so taps on its empty area are consumed and
        // do not reach the grid beneath it.
        mDataBinding.bottomBar.setOnClickListener(null);
        mDataBinding.ivPlayLocalDelete.setOnClickListener(this);

        // Both dialogs are built once here; the branches in onClickCallback assume they already
        // exist.
        importDialog();
        deleteDialog();
    }

    public final int REQUEST_CODE_DELETE_VIDEO = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user declines the system prompt, the adapter and the selection are left
        // unchanged.
        if (requestCode == REQUEST_CODE_DELETE_VIDEO && resultCode == RESULT_OK) {
            for (int i = 0; i < selVideoAdapter.getValidData().size(); i++) {
                if (selVideoAdapter.getItem(i).isChecked()) {
                    selVideoAdapter.remove(selVideoAdapter.getItem(i));
                }
            }
            selVideoAdapter.notifyDataSetChanged();
            oldPosition = 0;
            selPath = "";
            Log.e("TAG", "onActivityResult: ");
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayLocalDelete:
                if (selPath.isEmpty()) {
                    ToastUtils.showShort(R.string.please_sel_delete_video);
                } else {
                    myDeleteDialog.show();
                }
                break;

            case R.id.ivDialogDeleteConfirm:
                deleteVideo();
                myDeleteDialog.dismiss();
                break;

            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;

            case R.id.tvPlayLocalImport:
                if (selPath.isEmpty()) {
                    ToastUtils.showShort(R.string.please_sel_import_video);
                } else {
                    myImportDialog.show();
                }
                break;

            case R.id.tvDialogImportPublic:
                clearSelection();
                dialogPublic.setBackgroundResource(R.drawable.shape_import);
                dialogPublic.setTypeface(Typeface.DEFAULT_BOLD);
                kind = 1;
                break;

            case R.id.tvDialogImportPrivacy:
                clearSelection();
                dialogPrivacy.setBackgroundResource(R.drawable.shape_import);
                dialogPrivacy.setTypeface(Typeface.DEFAULT_BOLD);
                kind = 2;
                break;

            case R.id.ivDialogImportConfirm:
                // The folder follows the label last tapped, or the public folder if none was
                // tapped; the dialog closes at once while the copy continues.
                if (kind == 1) {
                    saveToAlbum("/AlbumPublic");
                } else if (kind == 2) {
                    saveToAlbum("/AlbumPrivacy");
                }
                myImportDialog.dismiss();
                break;

            case R.id.ivDialogImportCancel:
                myImportDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Keeps a single check: tapping item 2 and then item 5 unchecks 2, checks 5, and sets
        // oldPosition to 5 and selPath to item 5's path. Tapping the same item again leaves it
        // checked.
        selVideoAdapter.getItem(oldPosition).setChecked(false);
        selVideoAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        selVideoAdapter.getItem(position).setChecked(true);
        selVideoAdapter.notifyItemChanged(position);
        selPath = selVideoAdapter.getItem(position).getPath();
    }
}
