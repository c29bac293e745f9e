// Stand-in for com.handmark.pulltorefresh (not served by the registries here): a container that
// holds one refreshable view and reports a pull past its top or bottom edge to its listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_DISTANCE = 60;

    private final T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first item at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its last item at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    /**
     * Unlike the library, which takes over the touch stream once a pull starts and drags a header
     * into view, this stub never intercepts. It compares only the down and up positions and fires
     * the listener on release when the finger moved more than 60 px.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !mRefreshing && mListener != null) {
            float dy = event.getY() - mDownY;
            boolean start = mMode == Mode.BOTH || mMode == Mode.PULL_FROM_START;
            boolean end = mMode == Mode.BOTH || mMode == Mode.PULL_FROM_END;
            if (start && dy > PULL_DISTANCE && isReadyForPullStart()) {
                mRefreshing = true;
                mListener.onPullDownToRefresh(this);
            } else if (end && -dy > PULL_DISTANCE && isReadyForPullEnd()) {
                mRefreshing = true;
                mListener.onPullUpToRefresh(this);
            }
        }
        return false;
    }
}
