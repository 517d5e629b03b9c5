/*
 * Drives the home tab from stored UserModel state and from server answers. showStatus is the
 * single painter: it fills the glasses card, today's wear time and the four live readings with
 * their warning icons, and does nothing once the views are gone. refresh runs on each resume and
 * on pull-to-refresh. It repaints, reconnects the bound glasses unless BleManager reports a manual
 * disconnect, and loads the alarm setting and health score, each answer repainting its own part.
 * BleManager connection changes, EventBus unbind messages and showing the tab again also repaint.
 * syncData uploads today's stored totals and latest reading, totals first.
 */
package com.brateria.holdonaiglasses.ui.homepage;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataFragment;
import basic.common.ble.BleManager;
import basic.common.messageentity.MessageCode;
import basic.common.messageentity.MessageEntity;
import basic.common.model.BaseBean;
import basic.common.util.UiUtil;
import basic.common.util.Util;
import basic.common.util.net.RetrofitHelper;
import basic.common.widget.view.CustomCircleProgressBar;
import basic.common.widget.view.CustomHeader;
import basic.common.widget.view.ExceptionTipsDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.liaoinstan.springview.widget.SpringView;
import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.api.DataApi;
import com.brateria.holdonaiglasses.model.api.DeviceApi;
import com.brateria.holdonaiglasses.model.device.AlarmSettingBean;
import com.brateria.holdonaiglasses.model.device.RealTimeStatus;
import com.brateria.holdonaiglasses.model.device.TodayUseDuration;
import com.brateria.holdonaiglasses.model.device.UploadDetailsDataBean;
import com.brateria.holdonaiglasses.model.device.UploadStaticDataBean;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.ui.device.DeviceDetailsActivity;
import com.brateria.holdonaiglasses.ui.mine.DailyReportActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：眼镜信息、今日佩戴时长、实时状态（超过报警设置时提示）、健康状态
 */
public class HomePageFragment extends BaseDataFragment implements BleManager.OnConnectionStateListener {

    /**
     * showStatus and onMessageEvent treat a null tvDeviceMac as a sign that no views are left to
     * paint.
     */
    TextView tvDeviceMac;
    TextView tvDeviceBattery;
    TextView tvDeviceState;
    CustomCircleProgressBar progressDuration;
    TextView tvDuration;
    TextView tvAngle1;
    ImageView ivAngle1;
    TextView tvAngle2;
    ImageView ivAngle2;
    TextView tvDistance;
    ImageView ivDistance;
    TextView tvLight;
    ImageView ivLight;
    SeekBar seekBar;
    TextView tvDefeatPercent;
    NestedScrollView nslview;
    SpringView srl;
    TextView tvSyncData;
    ImageView ivTopBg;
    ImageView ivTopLogo;
    ImageView ivBattery;

    private Unbinder unbinder;
    /**
     * The current warnings: neck angle, eye-fatigue angle, distance, light (ExceptionTipsDialog's order).
     */
    private final Boolean[] warnings = {false, false, false, false};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The maximum is a full day in minutes (24*60 = 1440), the same unit showStatus passes to
        // setProgress.
        progressDuration.setMaxProgress(24 * 60);
        // The bar only shows the score.
        seekBar.setOnTouchListener((v, event) -> true);
        srl.setType(SpringView.Type.FOLLOW);
        // Only a pull from the top is enabled, so the empty onLoadmore is never needed.
        srl.setGive(SpringView.Give.TOP);
        srl.setHeader(new CustomHeader(getActivity()));
        srl.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Registered here and removed in onDestroyView, so both subscriptions live exactly as long
        // as the views they paint.
        EventBus.getDefault().register(this);
        BleManager.getInstance().addConnectionStateListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads, so coming back from the details, bind or report screens shows
        // fresh values.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs hides and shows this fragment without a resume. Showing it again repaints
        // from stored data but does not reload from the server.
        if (!hidden) {
            showStatus();
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before unbinding, so no callback reaches views that are being
        // released.
        BleManager.getInstance().removeConnectionStateListener(this);
        EventBus.getDefault().unregister(this);
        // No answer may reach the views once they are unbound.
        if (composite != null) {
            composite.clear();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Shows the stored readings, reconnects the bound glasses and reloads the alarm setting and
     * the health score.
     */
    private void refresh() {
        showStatus();
        String mac = UserModel.getUserInfo().getMac();
        BleManager ble = BleManager.getInstance();
        // linked is true while BleManager is in any state but disconnected for this same MAC,
        // compared without case.
        boolean linked = mac != null && mac.equalsIgnoreCase(ble.getMac())
                && ble.getConnectionState() != BluetoothProfile.STATE_DISCONNECTED;
        // Connects only when glasses are bound, not already linked, and BleManager does not report
        // the last disconnect as manual.
        if (!TextUtils.isEmpty(mac) && !linked && !ble.isManualDisconnect()) {
            ble.connect(context, mac);
        }
        composite(RetrofitHelper.create(DeviceApi.class).getAlarmSetting(UserModel.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<AlarmSettingBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<AlarmSettingBean> bean) {
                        // Without a setting on the server the saved (or default) one stays.
                        if (bean.getData() != null) {
                            UserModel.setAlarmInfo(bean.getData());
                            // Repaints so the warnings use the new thresholds at once.
                            showStatus();
                        }
                    }
                }));
        composite(RetrofitHelper.create(DataApi.class).getHealthScore(UserModel.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<Double>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Double> bean) {
                        // A null score counts as 0. The bar takes the rounded value and the text
                        // shows the double as it is, so 72.6 moves the bar to 73 and reads 72.6.
                        double percent = bean.getData() == null ? 0 : bean.getData();
                        seekBar.setProgress((int) Math.round(percent));
                        tvDefeatPercent.setText(getString(R.string.main_format_defeat_percent, String.valueOf(percent)));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the pull animation whether the call succeeds or fails. It follows
                        // only the score request, not the alarm one.
                        srl.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srl.onFinishFreshAndLoad();
                    }
                }));
    }

    private void showStatus() {
        // The async answers from refresh can arrive after onDestroyView; with the views gone there
        // is nothing to paint.
        if (tvDeviceMac == null) {
            return;
        }
        String mac = UserModel.getUserInfo().getMac();
        if (TextUtils.isEmpty(mac)) {
            clearDevice();
        } else {
            Integer battery = UserModel.getDeviceInfo().getBattery();
            tvDeviceMac.setText(mac);
            // Battery stays null until the glasses report it, and until then the placeholder is
            // shown.
            tvDeviceBattery.setText(battery == null ? getString(R.string.placeholder_value) : getString(R.string.main_format_battery, battery));
            tvDeviceState.setText(DeviceDetailsActivity.getStateText(mac));
        }
        int minutes = UserModel.getDuration().getSyTime();
        progressDuration.setProgress(minutes);
        // syTime is in minutes, so 135 is split into 135/60 = 2 hours and 135%60 = 15 minutes.
        tvDuration.setText(getString(R.string.main_format_duration, minutes / 60, minutes % 60));

        RealTimeStatus status = UserModel.getRealTimeStatus();
        // {angle, distance, light}: angles past the angle, distance nearer, light dimmer warn.
        int[] alarm = Util.getAlarmSettingValue();
        // A reading counts only once it has a data time. Without one, all four warnings are false
        // and every value shows the placeholder.
        boolean read = status.getDataTime() != null;
        // Both angles are tested against the same threshold, alarm[0], using the unsigned value.
        // With a threshold of 25, an angle of 30 with flag 1 shows -30 and still warns.
        warnings[0] = read && status.getAngle1() > alarm[0];
        warnings[1] = read && status.getAngle2() > alarm[0];
        // The warning tests the raw distance, while the text shows it divided by 10 with integer
        // division, so 355 displays as 35.
        warnings[2] = read && status.getDistance() < alarm[1];
        warnings[3] = read && status.getLightIntensity() < alarm[2];
        showReading(tvAngle1, ivAngle1, warnings[0], read ? getString(R.string.main_format_angle, signed(status.getAngle1(), status.getAngle1Flag())) : null);
        showReading(tvAngle2, ivAngle2, warnings[1], read ? getString(R.string.main_format_angle, signed(status.getAngle2(), status.getAngle2Flag())) : null);
        showReading(tvDistance, ivDistance, warnings[2], read ? getString(R.string.main_format_distance, status.getDistance() / 10) : null);
        showReading(tvLight, ivLight, warnings[3], read ? getString(R.string.main_format_light, status.getLightIntensity()) : null);
    }

    /**
     * A flag of 1 marks an angle below the level.
     */
    private static int signed(int angle, int flag) {
        // With flag 1, 12 becomes -12; any other flag keeps 12.
        return flag == 1 ? -angle : angle;
    }

    private void showReading(TextView value, ImageView icon, boolean warning, String text) {
        value.setText(text == null ? getString(R.string.placeholder_value) : text);
        icon.setImageResource(warning ? R.drawable.ic_status_warning : R.drawable.ic_status_normal);
    }

    private void clearDevice() {
        tvDeviceMac.setText(R.string.home_no_device);
        tvDeviceBattery.setText(R.string.placeholder_value);
        tvDeviceState.setText(R.string.home_disconnected);
    }

    @Override
    public void onConnectionStateChanged(String mac, int state) {
        // Only changes for the bound MAC repaint. After an unbind the stored MAC is null and
        // equalsIgnoreCase(null) is false.
        if (mac != null && mac.equalsIgnoreCase(UserModel.getUserInfo().getMac())) {
            showStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEntity entity) {
        // Clears the card at once, even while the fragment is hidden, without waiting for a
        // repaint.
        if (entity.getMessageCode() == MessageCode.ACTION_DEVICE_UNBIND_SEND && tvDeviceMac != null) {
            clearDevice();
        }
    }

    /**
     * Dispatches taps by view id; ids not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sync_data:
                syncData();
                break;
            case R.id.ll_top_service:
                // Built from SERVER_URL, so the page follows the holdon.server override; it opens
                // through ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionKey.SERVER_URL + "page/service")));
                break;
            case R.id.ll_top_device:
                UserModel.goBindDevice(getActivity());
                break;
            case R.id.ll_top_risk:
                startActivity(new Intent(getActivity(), EyeRiskPredictionActivity.class));
                break;
            case R.id.ll_exception:
                List<Boolean> flags = new ArrayList<>();
                // Copies the four flags in order for the dialog. They are the values from the last
                // showStatus, not recomputed here.
                Collections.addAll(flags, warnings);
                new ExceptionTipsDialog(getActivity(), flags).show();
                break;
            case R.id.ll_health_status:
                startActivity(new Intent(getActivity(), DailyReportActivity.class));
                break;
        }
    }

    /**
     * Uploads today's stored totals and latest reading for the bound glasses.
     */
    private void syncData() {
        String mac = UserModel.getUserInfo().getMac();
        if (TextUtils.isEmpty(mac)) {
            UiUtil.toast(R.string.main_no_device);
            return;
        }
        // Today's date in the device's time zone; Locale.US keeps the digits ASCII so startsWith
        // can match the stored data times.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        DeviceApi api = RetrofitHelper.create(DeviceApi.class);
        // Stays null unless a record from today is found. It then becomes the totals call, the
        // details call, or the two chained.
        Observable<BaseBean<Object>> upload = null;
        TodayUseDuration duration = UserModel.getDuration();
        // Totals are sent only when their data time begins with today's date; a missing or older
        // time skips them.
        if (duration.getDataTime() != null && duration.getDataTime().startsWith(today)) {
            UploadStaticDataBean bean = new UploadStaticDataBean();
            bean.setMac(mac);
            bean.setUserId(UserModel.getToken());
            // Wraps the single stored record as the one-element list the upload expects.
            bean.setData(Collections.singletonList(duration));
            upload = api.uploadStaticData(RetrofitHelper.toBody(bean));
        }
        RealTimeStatus status = UserModel.getRealTimeStatus();
        // The latest reading is checked the same way against today's date.
        if (status.getDataTime() != null && status.getDataTime().startsWith(today)) {
            UploadDetailsDataBean bean = new UploadDetailsDataBean();
            bean.setMac(mac);
            bean.setUserId(UserModel.getToken());
            bean.setData(Collections.singletonList(status));
            Observable<BaseBean<Object>> details = api.uploadDetailsData(RetrofitHelper.toBody(bean));
            // The details go only after the totals were taken.
            upload = upload == null ? details : upload.flatMap(b -> b.getCode() == 200 ? details : Observable.just(b));
        }
        // Neither record is from today, so no request is made.
        if (upload == null) {
            UiUtil.toast(R.string.main_no_data_today);
            return;
        }
        showLoading();
        composite(upload.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        // With both records, a non-200 code from the totals skips the details
                        // call, and that answer reaches this callback unchanged.
                        UiUtil.toast(R.string.main_sync_success);
                    }
                }));
    }
}
