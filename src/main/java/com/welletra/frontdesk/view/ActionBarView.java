/*
 * A RelativeLayout that inflates its own back button and title, then exposes setters for the back
 * click listener and the title text.
 */
package com.welletra.frontdesk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;

/**
 * The title bar that activity_base puts above every BaseActivity screen: a back button and a
 * title.
 */
public class ActionBarView extends RelativeLayout {

    private View iv_back;
    private TextView tv_title;

    /**
     * Only the XML-inflation constructor exists, so the bar is created from a layout, not in code.
     */
    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated children to this view, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.action_bar_view, this, true);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        iv_back.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTitle(int resId) {
        tv_title.setText(resId);
    }
}
