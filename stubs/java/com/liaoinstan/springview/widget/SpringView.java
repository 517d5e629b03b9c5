// Stand-in for SpringView (com.liaoinstan.springview): a FrameLayout whose content can be pulled down
// (refresh) or up (load more) past a limit; the listener is called and the content stays pulled
// until onFinishFreshAndLoad().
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
    /** OVERLAP: the header stays at the top behind the content; FOLLOW: it moves down with it. */
    public enum Type { OVERLAP, FOLLOW }

    /** The directions that may be pulled. */
    public enum Give { BOTH, TOP, BOTTOM, NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private Type mType = Type.FOLLOW;
    private Give mGive = Give.BOTH;
    private OnFreshListener mListener;
    private BaseHeader mHeader;
    private View mHeaderView;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mPullDown;
    private boolean mPastLimit;
    private boolean mBusy;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        mType = type;
        moveTo(mOffset);
    }

    public void setGive(Give give) {
        mGive = give;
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
        mPullDown = true;
        startBusy();
    }

    /** Ends the refresh or load and lets the content spring back. */
    public void onFinishFreshAndLoad() {
        if (mBusy) {
            mBusy = false;
            if (mHeader != null && mPullDown) mHeader.onFinishAnim();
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

    private boolean canPull(float dy) {
        View content = content();
        if (dy > 0) {
            return (mGive == Give.BOTH || mGive == Give.TOP) && (content == null || !content.canScrollVertically(-1));
        }
        return (mGive == Give.BOTH || mGive == Give.BOTTOM) && (content == null || !content.canScrollVertically(1));
    }

    /** Starts a drag once the finger has moved past the slop in a direction that may be pulled. */
    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (!mDragging && !mBusy && Math.abs(dy) > mTouchSlop && canPull(dy)) {
            mDragging = true;
            mPullDown = dy > 0;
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
                    moveTo(mPullDown ? Math.max(0, offset) : Math.min(0, offset));
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (Math.abs(mOffset) >= limit()) {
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
        animateTo(mPullDown ? limit() : -limit());
        if (mPullDown) {
            if (mHeader != null) mHeader.onStartAnim();
            if (mListener != null) mListener.onRefresh();
        } else if (mListener != null) {
            mListener.onLoadmore();
        }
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
        float down = Math.max(0, offset);
        mHeaderView.setVisibility(down > 0 ? VISIBLE : INVISIBLE);
        mHeaderView.setTranslationY(mType == Type.FOLLOW ? down - mHeaderView.getHeight() : 0);
        mHeader.onDropAnim(mHeaderView, (int) down);
        boolean past = down >= limit();
        if (past != mPastLimit) {
            mPastLimit = past;
            mHeader.onLimitDes(mHeaderView, past);
        }
    }
}
