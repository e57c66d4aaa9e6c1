/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: a screen with a
 * title bar over one fragment; the bar's back button closes it.
 */
package stark.common.basic.base;

import adad.qhuiwi.qdaj.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

public abstract class BaseTitleBarFragmentActivity extends BaseNoModelActivity<ViewDataBinding> implements TitleBar.OnTitleBarListener {

    @Override
    protected int onCreate() {
        return R.layout.activity_title_bar_fragment;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(this);
        onConfigTitleBar(titleBar);
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, getFragment()).commit();
    }

    @Override
    protected void initData() {
    }

    /** The page shown under the title bar. */
    public abstract Fragment getFragment();

    public void onConfigTitleBar(TitleBar titleBar) {
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
    }
}
