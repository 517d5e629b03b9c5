/*
 * Last standard intro page. Its start button leaves the guide, going to the main screen when
 * logged in and to login otherwise, and finishes the hosting activity.
 */
package com.brateria.holdonaiglasses.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.ui.user.LoginActivity;

public class GuideFragment2 extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_fragment2, container, false);

        TextView tv_start = view.findViewById(R.id.tv_start);
        tv_start.setOnClickListener(v -> {
            // Finishing the host drops the guide from the back stack, matching the host's own
            // back-press routing.
            startActivity(new Intent(getActivity(), UserModel.isLogin() ? MainActivity.class : LoginActivity.class));
            getActivity().finish();
        });

        return view;
    }


}
