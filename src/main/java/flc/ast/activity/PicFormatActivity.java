/*
 * Converts one image, given by the static path imgPath, into JPG, PNG or WEBP under a name the
 * user types. The format buttons set format and selFormat together, the rename dialog sets
 * newName, and the start button builds a progress dialog and runs startConv. startConv writes the
 * decoded bitmap into a DCIM album folder, copies that file into a myTemp folder, and renames the
 * copy to newName plus selFormat. It then deletes the album copy, appends a record to the list
 * stored through SPUtil, and copies the result into public storage.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.databinding.PicFormatBinding;
import bean.RecordItem;
import io.reactivex.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class PicFormatActivity extends BaseAc<PicFormatBinding> {

    private EditText dialogRename;
    private TextView dialogFormatTurnTitle;
    private TextView dialogFormatTurnText;
    private TextView dialogFormatPro;
    private TextView dialogFormatTurnComp;
    private Dialog myRenameDialog;
    private Dialog myFormatTurnDialog;
    private ProgressBar pbFormat;
    /**
     * Stays empty until the rename dialog is confirmed; startConv refuses to run while it is
     * empty.
     */
    private String newName = "";
    /**
     * Static and read by initData, initView and renameDialog, so it must hold a file path before
     * this activity builds its views.
     */
    public static String imgPath;
    /**
     * Decoded once in initView from imgPath; startConv compresses this bitmap, not the original
     * file bytes.
     */
    private Bitmap bitmap;
    /**
     * Always assigned in the same click branch as selFormat, so a non-empty selFormat means format
     * is non-null in startConv.
     */
    private Bitmap.CompressFormat format;
    /**
     * Holds the extension with its dot, such as ".png"; it names the final file and, in
     * saveRecord, the record's format.
     */
    private String selFormat = "";

    @Override
    public int onCreate() {
        return R.layout.activity_pic_format;
    }

    @Override
    public void initData() {
        String fileName = FileUtils.getFileName(imgPath);
        // The extension is everything after the last dot, so "a.b.png" gives "png". With no
        // dot, lastIndexOf gives -1 and the whole name is used.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        mDataBinding.tvFormatFileName.setText(getString(R.string.please_input_name));
        // Shows the source file's current extension; "photo.jpeg" shows "jpeg".
        mDataBinding.tvFormatChose.setText(getString(R.string.play_format_text2) + extension);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.event5Container);
        mDataBinding.ivPicFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicFormatActivity.this.onBackPressed();
            }
        });
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivFormat);
        // Decoding happens on the calling thread, and the result is reused for every conversion
        // started from this screen.
        bitmap = BitmapFactory.decodeFile(imgPath);
        mDataBinding.tvFormatPng.setOnClickListener(this);
        mDataBinding.tvFormatJpg.setOnClickListener(this);
        mDataBinding.tvFormatWebp.setOnClickListener(this);
        mDataBinding.tvPicFormatStart.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks registered here with this activity as listener, including those from both
        // dialogs' buttons, arrive in this one switch.
        switch (v.getId()) {
            case R.id.tvFormatJpg:
                // clearFormat resets all three buttons to the plain shape, so only the chosen one
                // keeps the highlighted background.
                clearFormat();
                mDataBinding.tvFormatJpg.setBackgroundResource(R.drawable.kk2);
                format = Bitmap.CompressFormat.JPEG;
                selFormat = ".jpg";
                break;
            case R.id.tvFormatPng:
                clearFormat();
                mDataBinding.tvFormatPng.setBackgroundResource(R.drawable.kk2);
                format = Bitmap.CompressFormat.PNG;
                selFormat = ".png";
                break;
            case R.id.tvFormatWebp:
                clearFormat();
                mDataBinding.tvFormatWebp.setBackgroundResource(R.drawable.kk2);
                format = Bitmap.CompressFormat.WEBP;
                selFormat = ".webp";
                break;
            case R.id.ivDialogFormatRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameConfirm:
                newName = dialogRename.getText().toString();
                mDataBinding.tvFormatFileName.setText(newName);
                myRenameDialog.dismiss();
                break;
            case R.id.llFileName:
                // The dialog is rebuilt on every click, so its suffix label picks up the latest
                // selFormat.
                renameDialog();
                myRenameDialog.show();
                break;
            case R.id.tvPicFormatStart:
                // The progress dialog is built before startConv so that startConv can show it once
                // both checks pass.
                formatTurnDialog();
                startConv();
                break;
        }
    }


    private void formatTurnDialog() {
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        myFormatTurnDialog.setCancelable(true);
        Window window = myFormatTurnDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog spans 90% of the screen width: on a 1080-pixel-wide screen, 1080 * 0.9 = 972
        // pixels.
        p.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(p);
        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);
        dialogFormatTurnComp.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (dm.widthPixels * 0.9);
        // With bottom gravity, y lifts the dialog 50 pixels above the bottom edge.
        p.y = 50;
        window.setAttributes(p);
        ImageView ivCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView ivConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);
        TextView tvFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);
        String fileName = FileUtils.getFileName(imgPath);
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        // Before any format is picked, the label shows the source extension, for example ".jpeg";
        // afterwards it shows the chosen one, such as ".webp".
        if (selFormat.isEmpty()) {
            tvFormat.setText("." + extension);
        } else {
            tvFormat.setText(selFormat);
        }
        ivCancel.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
    }

    private void clearFormat() {
        mDataBinding.tvFormatJpg.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatWebp.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatPng.setBackgroundResource(R.drawable.shape_format);
    }


    private void startConv() {
        // Both checks run before the dialog is shown, so a missing format or name only shows a
        // toast.
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
            return;
        }
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
            return;
        }
        myFormatTurnDialog.show();
        String albumDirName = "";
        if (TextUtils.isEmpty(albumDirName)) {
            // The album folder under DCIM is named after the app's package name.
            albumDirName = Utils.getApp().getPackageName();
        }
        // JPEG maps to "JPG"; the other formats use the enum name, so PNG gives the name millis +
        // "_100.PNG". This upper-case name is only for the album copy; the final name uses
        // selFormat.
        String extension = format.equals(Bitmap.CompressFormat.JPEG) ? "JPG" : format.name();
        String prefix = System.currentTimeMillis() + "_" + 100;
        String name = prefix + "." + extension;
        File image = null;
        Uri uri = null;
        // Save the bitmap into the DCIM album first; the result is then copied into the temp folder
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Without the permission, only a log line is written, image stays null and the method
            // returns at the null check below.
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.e("ImageUtils", "save to album need storage permission");
            } else {

                File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File albumFile = new File(dcim, albumDirName + "/" + name);

                // Quality 100; the false argument is passed to ImageUtils.save as its last
                // parameter.
                if (ImageUtils.save(bitmap, albumFile, format, 100, false)) {
                    if (albumFile.exists()) {
                        // Let the media scanner pick up the new file
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.parse("file://" + albumFile.getAbsolutePath()));
                        Utils.getApp().sendBroadcast(intent);
                    }
                    image = albumFile;
                }

            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            Uri external;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + albumDirName);
            // IS_PENDING set to 1 keeps the entry hidden from other apps until the bytes are
            // written and the flag is cleared below.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            // insert returns null if the row cannot be created; image then stays null and the
            // method returns.
            uri = Utils.getApp().getContentResolver().insert(external, values);
            if (uri != null) {
                OutputStream outputStream = null;
                try {
                    outputStream = Utils.getApp().getContentResolver().openOutputStream(uri);
                    bitmap.compress(format, 100, outputStream);
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    Utils.getApp().getContentResolver().update(uri, values, null, null);
                    // The content Uri is turned into a File so that the copy step below can work
                    // on a plain path.
                    image = UriUtils.uri2File(uri);
                } catch (Exception e) {
                    // On failure, the pending row is removed so that no empty image entry stays in
                    // the store.
                    Utils.getApp().getContentResolver().delete(uri, null, null);
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Reached with null when the permission is missing, the insert fails or writing throws;
        // the progress dialog has already been shown by then.
        if (image == null) {
            return;
        }
        // path and outFile are captured as effectively final locals so that the callback below can
        // use them.
        String path = image.getPath();
        File outFile = image;
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The temp name ends in selFormat, such as ".webp", though its bytes are the album
                // copy's.
                String tempFilePath = FileUtil.generateFilePath("/myTemp", selFormat);
                FileUtils.copy(path, tempFilePath);
                // The emitted temp path is what accept receives.
                emitter.onNext(tempFilePath);
            }

            @Override
            public void accept(String tempPath) {
                // The copy is renamed in place, so "a" with ".png" becomes "a.png" in the same
                // folder.
                FileUtils.rename(tempPath, newName + selFormat);
                // savePath assumes the renamed file lies under the external-first files path in
                // /myTemp, the folder named in generateFilePath.
                String savePath = PathUtils.getFilesPathExternalFirst() + "/myTemp/" + newName + selFormat;
                // The album copy is removed once the temp copy exists, so only the renamed file
                // and its public copy remain.
                outFile.delete();
                saveRecord(savePath, 100, true);
                FileP2pUtil.copyPrivateImgToPublic(mContext, savePath);
                ToastUtils.showShort(getText(R.string.save_suc));
                // Dismissing the dialog 500 ms later keeps it on screen briefly after the toast
                // appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myFormatTurnDialog.dismiss();
                    }
                }, 500);
            }
        });
    }

    private void saveRecord(String savePath, int progress, boolean isSuccess) {
        int index = selFormat.indexOf(".");
        // Drops everything up to and including the first dot: ".webp" gives "webp".
        String formatName = selFormat.substring(index + 1);
        List<RecordItem> recordList = new ArrayList<>();
        recordList.add(new RecordItem(savePath, FileUtils.getFileName(savePath), formatName, progress, isSuccess, false, 0));
        // Reads the whole stored record list, or null if nothing has been saved yet.
        List<RecordItem> list = (List<RecordItem>) SPUtil.getObject(mContext, new TypeToken<List<RecordItem>>() {
        }.getType());
        // With no stored list, or an empty one, the new one-item list is written as the whole
        // value.
        if (list == null || list.size() <= 0) {
            SPUtil.putObject(mContext, recordList, new TypeToken<List<RecordItem>>() {
            }.getType());
        } else {
            // Records are appended without any duplicate check, so converting to the same savePath
            // twice stores two entries.
            list.addAll(recordList);
            SPUtil.putObject(mContext, list, new TypeToken<List<RecordItem>>() {
            }.getType());
        }
    }
}
