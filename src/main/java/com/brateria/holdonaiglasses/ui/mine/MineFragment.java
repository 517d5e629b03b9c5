/*
 * Shows the signed-in user's name and routes taps on six entries to other screens or to UserModel
 * actions. The name label is refilled from UserModel in every onResume. Editing the name is a
 * round trip: the name screen is started with REQUEST_NAME, onActivityResult passes a non-empty
 * returned name to updateName, and only after the server accepts it are the cached UserInfo and
 * the label changed.
 */
package com.brateria.holdonaiglasses.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataFragment;
import basic.common.model.BaseBean;
import basic.common.util.StrUtil;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.smartglass.CervicalVertebraActivity;
import com.brateria.holdonaiglasses.ui.smartglass.WeeklyReportActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 我的：用户名与各入口（改名、日报、周报、颈椎负担、设备、退出登录）
 */
public class MineFragment extends BaseDataFragment implements View.OnClickListener {
    /**
     * Request code that lets onActivityResult tell the name screen's answer apart from any other
     * result.
     */
    private static final int REQUEST_NAME = 1;

    private TextView tvName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        tvName = view.findViewById(R.id.tv_name);
        // Every id listed must exist in fragment_mine; each click lands in onClick, which switches
        // on the same ids.
        for (int id : new int[]{R.id.tv_edit_name, R.id.tv_daily_report, R.id.tv_weekly_report,
                R.id.tv_cervical, R.id.tv_device, R.id.tv_logout}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = UserModel.getUserInfo();
        // Refilled on each resume so a change made elsewhere shows; with no cached user the label
        // gets null, which a TextView shows as empty.
        tvName.setText(userInfo == null ? null : userInfo.getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_name:
                // The typed name comes back through onActivityResult under REQUEST_NAME.
                startActivityForResult(new Intent(getActivity(), UserNameInputActivity.class), REQUEST_NAME);
                break;
            case R.id.tv_daily_report:
                startActivity(new Intent(getActivity(), DailyReportActivity.class));
                break;
            case R.id.tv_weekly_report:
                startActivity(new Intent(getActivity(), WeeklyReportActivity.class));
                break;
            case R.id.tv_cervical:
                startActivity(new Intent(getActivity(), CervicalVertebraActivity.class));
                break;
            case R.id.tv_device:
                UserModel.goBindDevice(getActivity());
                break;
            case R.id.tv_logout:
                UserModel.loginOut();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name screen also returns RESULT_OK on back, possibly with nothing typed.
        if (requestCode == REQUEST_NAME && resultCode == Activity.RESULT_OK && data != null
                && StrUtil.isNotEmpty(data.getStringExtra(ActionKey.NAME))) {
            updateName(data.getStringExtra(ActionKey.NAME));
        }
    }

    private void updateName(String name) {
        Map<String, Object> params = new HashMap<>();
        // The key userId is sent with the token value from UserModel.
        params.put("userId", UserModel.getToken());
        params.put("name", name);
        RequestBody body = RetrofitHelper.toBody(params);
        // The loading indicator is shown before the request is built and sent.
        showLoading();
        composite(RetrofitHelper.create(UserApi.class).updateUserInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        // The cache and the label change only on success, so a failed call leaves
                        // both on the old name.
                        UserInfo userInfo = UserModel.getUserInfo();
                        userInfo.setName(name);
                        UserModel.setUserInfo(userInfo);
                        tvName.setText(name);
                        UiUtil.toast(R.string.main_name_saved);
                    }
                }));
    }
}
