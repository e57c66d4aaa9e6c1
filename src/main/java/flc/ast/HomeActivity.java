/*
 * Runs the start screen's bottom bar. Each tab click picks one of three page fragments, marks that
 * tab as selected and swaps the fragment into the flHome container. The fragments are created once
 * with the activity and reused on every switch.
 */
package flc.ast;

import adad.qhuiwi.qdaj.R;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.databinding.BottomNavBinding;

import flc.ast.fragment.EditFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.TurnFragment;

/**
 * The start screen: the bottom bar shows the media, edit or conversion page in flHome.
 */
public class HomeActivity extends BaseAc<BottomNavBinding> {
    private final Fragment homeFragment = new HomeFragment();
    private final Fragment editFragment = new EditFragment();
    private final Fragment turnFragment = new TurnFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.ivHome.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivTurn.setOnClickListener(this);
        // Opens on the home page with its tab selected; without this, the container stays empty
        // until a tab is tapped.
        showPage(mDataBinding.ivHome, homeFragment);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks from views with any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.ivHome:
                showPage(mDataBinding.ivHome, homeFragment);
                break;
            case R.id.ivEdit:
                showPage(mDataBinding.ivEdit, editFragment);
                break;
            case R.id.ivTurn:
                showPage(mDataBinding.ivTurn, turnFragment);
                break;
        }
    }

    private void showPage(View tab, Fragment fragment) {
        // Only the tab passed in ends up selected, and the other two are cleared.
        mDataBinding.ivHome.setSelected(tab == mDataBinding.ivHome);
        mDataBinding.ivEdit.setSelected(tab == mDataBinding.ivEdit);
        mDataBinding.ivTurn.setSelected(tab == mDataBinding.ivTurn);
        // replace removes whatever fragment flHome holds and adds this one, so tapping the tab
        // already shown runs the replace again with the same fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHome, fragment).commit();
    }
}
