/*
 * Routes a screen's listener callbacks into overridable hooks, so a subclass passes this to
 * setOnClickListener or to an adapter and overrides only what it needs. Plain clicks go to
 * onClickCallback and item clicks to onItemClickCallback. Both hooks are empty by default, so
 * unhandled clicks do nothing.
 */
package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The base of every screen: views given this as click listener reach onClickCallback, adapters
 * given this reach onItemClickCallback and onItemChildClick.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB>
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Unlike the other two, this has no hook; a subclass that wants child-item clicks must
     * override this method itself.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
