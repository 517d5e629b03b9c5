/*
 * Second adult intro page. It inflates its layout and sets the top logo when the locale string
 * contains zh_CN, ja or en. Other or null locales leave the layout's own image in place.
 */
package com.brateria.holdonaiglasses.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import basic.common.util.Util;

import com.brateria.holdonaiglasses.R;

import java.util.Locale;

public class GuideFragmentAdult1 extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_fragment_adult1, container, false);

        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        Locale lan = Util.getCurrentLocale(getActivity());
        if (lan != null) {
            String lanStr = lan.toString();
            // Branches are tried in order with contains, so zh_CN wins before ja or en are
            // checked. For example, en_US reaches the last branch, and every branch sets the same
            // mipmap.
            if (lanStr.contains("zh_CN")) {
                ivLogo.setImageResource(R.mipmap.guide_adult_top_logo_jp);
            } else if (lanStr.contains("ja")) {
                ivLogo.setImageResource(R.mipmap.guide_adult_top_logo_jp);
            } else if (lanStr.contains("en")) {
                ivLogo.setImageResource(R.mipmap.guide_adult_top_logo_jp);
            }

        }
        return view;
    }


}
