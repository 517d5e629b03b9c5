// Stand-in for SpringView (com.liaoinstan.springview): the header shown above the content while pulling.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHeader {

    /** Creates the header view; its layout height is kept. */
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    /** How far (px) the content must be pulled to refresh; by default the header's height. */
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    /** The content is pulled dy px down. */
    public void onDropAnim(View rootView, int dy) {
    }

    /** Refreshing started. */
    public void onStartAnim() {
    }

    /** Refreshing finished. */
    public void onFinishAnim() {
    }
}
