/*
 * Lists the conversion records that AudioFormatActivity stores through SPUtil and lets the user
 * delete all of them. initView builds the RecyclerView adapter and the confirm dialog once, and
 * initData then loads the stored list, so getData relies on the adapter already existing. The
 * delete icon opens the dialog. Confirming writes an empty list back and reloads, which switches
 * the screen to its empty placeholder.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RecordListAdapter;
import app.databinding.FormatRecordBinding;
import flc.ast.BaseAc;
import bean.RecordItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class FormatRecordActivity extends BaseAc<FormatRecordBinding> {
    /**
     * Backing list handed to the adapter. getData clears and refills it, so repeated loads never
     * duplicate entries.
     */
    private RecordListAdapter recordAdapter;
    private List<RecordItem> listShow = new ArrayList<>();
    private Dialog myClearDialog;

    /**
     * Built once in initView and reused on every show and dismiss, unlike the dialogs
     * AudioFormatActivity rebuilds on each tap.
     */
    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(inflate);
        myClearDialog.setCancelable(true);
        Window window = myClearDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogClearConfirm = inflate.findViewById(R.id.ivDialogClearConfirm);
        ImageView ivDialogClearCancel = inflate.findViewById(R.id.ivDialogClearCancel);
        ivDialogClearConfirm.setOnClickListener(this);
        ivDialogClearCancel.setOnClickListener(this);
    }

    /**
     * Reads the list stored under the List<RecordItem> type. A null or empty result hides the list
     * and shows the placeholder. In that branch the adapter is not given the cleared list, but the
     * RecyclerView holding it is hidden.
     */
    private void getData() {
        listShow.clear();
        List<RecordItem> recordsList = (List<RecordItem>) SPUtil.getObject(mContext, new TypeToken<List<RecordItem>>() {
        }.getType());
        if (recordsList != null && !recordsList.isEmpty()) {
            listShow.addAll(recordsList);
            recordAdapter.setList(listShow);
            mDataBinding.rvFormatRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvFormatRecordNull.setVisibility(View.GONE);
        } else {
            mDataBinding.rvFormatRecordList.setVisibility(View.GONE);
            mDataBinding.tvFormatRecordNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_format_record;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mDataBinding.ivFormatRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvFormatRecordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new RecordListAdapter();
        mDataBinding.rvFormatRecordList.setAdapter(recordAdapter);
        mDataBinding.ivFormatRecordDelete.setOnClickListener(this);
        clearDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFormatRecordDelete:
                myClearDialog.show();
                break;
            case R.id.ivDialogClearCancel:
                myClearDialog.dismiss();
                break;
            case R.id.ivDialogClearConfirm:
                // Clears the in-memory list and stores it empty, so getData reads an empty list
                // back. For example, three records before confirming give the placeholder
                // afterwards.
                listShow.clear();
                SPUtil.putObject(mContext, listShow, new TypeToken<List<RecordItem>>() {
                }.getType());
                getData();
                myClearDialog.dismiss();
                break;
        }
    }
}
