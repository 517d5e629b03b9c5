// Stand-in for SpringView (com.liaoinstan.springview): a FrameLayout whose content can be pulled down
// past a limit to refresh; the listener is called and the content stays pulled until
// onFinishFreshAndLoad(). The header moves down with the content.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseHeader;

public class SpringView extends FrameLayout {
    public enum Type { FOLLOW }

    /** The directions that may be pulled. */
    public enum Give { TOP }

    public interface OnFreshListener {
        void onRefresh();

        /**
         * Never called by this stub, which has no footer and handles only pulling down, whereas
         * SpringView calls it when the content is pulled up past its footer to load more.
         */
        void onLoadmore();
    }

    private OnFreshListener mListener;
    private BaseHeader mHeader;
    private View mHeaderView;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mBusy;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The type is ignored here and the header always moves down with the content, whereas in
     * SpringView the type chooses how the header moves against the content, for example OVERLAP or
     * FOLLOW.
     */
    public void setType(Type type) {
    }

    /**
     * The give is ignored here and only the top can be pulled, whereas in SpringView it chooses
     * which of top and bottom, both or neither may be pulled.
     */
    public void setGive(Give give) {
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setHeader(BaseHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeader = header;
        mHeaderView = header.getView(LayoutInflater.from(getContext()), this);
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                lp == null ? LayoutParams.WRAP_CONTENT : lp.height, Gravity.TOP));
        moveTo(mOffset);
    }

    /** Starts a refresh as if the content had been pulled down past the limit. */
    public void callFresh() {
        if (mBusy) return;
        startBusy();
    }

    /** Ends the refresh or load and lets the content spring back. */
    public void onFinishFreshAndLoad() {
        if (mBusy) {
            mBusy = false;
            if (mHeader != null) mHeader.onFinishAnim();
        }
        animateTo(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) return getChildAt(i);
        }
        return null;
    }

    private int limit() {
        int limit = mHeader == null ? 0 : mHeader.getDragLimitHeight(mHeaderView);
        return limit > 0 ? limit : (int) (80 * getResources().getDisplayMetrics().density);
    }

    /** Starts a drag once the finger has moved down past the slop with the content at its top. */
    private void checkDragStart(MotionEvent ev) {
        View content = content();
        if (!mDragging && !mBusy && ev.getY() - mDownY > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
            mDragging = true;
            mLastY = ev.getY();
            if (mAnimator != null) mAnimator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDragStart(ev);
                } else {
                    // half the finger's way, and never past the start in the other direction
                    float offset = mOffset + (ev.getY() - mLastY) / 2;
                    moveTo(Math.max(0, offset));
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= limit()) {
                        startBusy();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startBusy() {
        mBusy = true;
        animateTo(limit());
        if (mHeader != null) mHeader.onStartAnim();
        if (mListener != null) mListener.onRefresh();
    }

    private void animateTo(float target) {
        if (mAnimator != null) mAnimator.cancel();
        if (mOffset == target) return;
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void moveTo(float offset) {
        mOffset = offset;
        View content = content();
        if (content != null) content.setTranslationY(offset);
        if (mHeaderView == null) return;
        mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mHeaderView.setTranslationY(offset - mHeaderView.getHeight());
        mHeader.onDropAnim(mHeaderView, (int) offset);
    }
}
