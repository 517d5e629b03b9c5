/*
 * Intro page that only inflates its fixed layout; GuideActivity shows it as the first standard
 * guide page.
 */
package com.brateria.holdonaiglasses.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brateria.holdonaiglasses.R;

public class GuideFragment0 extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_guide_fragment0, container, false);
        return view;
    }


}
