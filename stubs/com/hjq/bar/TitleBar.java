/*
 * Stand-in for TitleBar (com.hjq.bar), which is not served: a bar with a back button on the left, the
 * title in the middle and a text button on the right; clicks on the buttons go to its listener.
 */
package com.hjq.bar;

import adad.qhuiwi.qdaj.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    public interface OnTitleBarListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    private final TextView mTitle;
    private final TextView mRight;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        // Reads no layout attributes, such as the title, unlike the library's TitleBar, which
        // applies them.
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView left = button(context);
        left.setText(R.string.back);
        left.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
        mTitle.setTextColor(context.getColor(R.color.text_dark));
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRight = button(context);
        mRight.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
    }

    private TextView button(Context context) {
        TextView view = new TextView(context);
        view.setPadding(32, 24, 32, 24);
        view.setTextColor(context.getColor(R.color.tab_on));
        addView(view);
        return view;
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setRightTitle(int resId) {
        mRight.setText(resId);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }
}
