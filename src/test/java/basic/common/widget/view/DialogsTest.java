package basic.common.widget.view;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.device.AlarmSettingBean;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.ui.mine.EditUserNameActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J19: ExceptionTipsDialog, BindDeviceSuccessDialog and BaseDataActivity's loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ActivityController<EditUserNameActivity> controller;
    private EditUserNameActivity host;

    @Before
    public void setUp() {
        TestSupport.setUp();
        controller = Robolectric.buildActivity(EditUserNameActivity.class).setup();
        host = controller.get();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static int shown(Dialog d, int id) {
        return d.findViewById(id).getVisibility();
    }

    @Test
    public void exceptionTipsShowTheFlaggedRowsWithTheSavedThresholds() {
        // angle 25 degrees, distance 355 mm (shown in cm, rounded down), light 80 lux
        UserModel.setAlarmInfo(new AlarmSettingBean("25", "1", "355", 1, "1", "80", "mac", "t", "1", 1, 0));
        new ExceptionTipsDialog(host, Arrays.asList(true, false, true, false)).show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(host.getString(R.string.format_exception_dialog_angle1, 25), text(d, R.id.tv_angle1));
        assertEquals(View.GONE, shown(d, R.id.ll_angle2));
        assertEquals(host.getString(R.string.format_exception_dialog_distance, 35), text(d, R.id.tv_distance));
        assertEquals(View.GONE, shown(d, R.id.ll_light));
        d.findViewById(R.id.iv_del).performClick();
        assertFalse(d.isShowing());

        new ExceptionTipsDialog(host, Arrays.asList(false, true, false, true)).show();
        d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, shown(d, R.id.ll_angle1));
        assertEquals(host.getString(R.string.format_exception_dialog_angle2, 25), text(d, R.id.tv_angle2));
        assertEquals(View.GONE, shown(d, R.id.ll_distance));
        assertEquals(View.VISIBLE, shown(d, R.id.ll_light));
        assertEquals(host.getString(R.string.format_exception_dialog_light, 80), text(d, R.id.tv_light));
    }

    @Test
    public void bindSuccessShowsAndClosesButNotOnAFinishingActivity() {
        new BindDeviceSuccessDialog(host).show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.iv_del).performClick();
        assertFalse(d.isShowing());

        host.finish();
        new BindDeviceSuccessDialog(host).show();
        new ExceptionTipsDialog(host, Arrays.asList(true, true, true, true)).show();
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadingDialogIsBuiltOnceStaysUntilDismissedAndGoesWithTheActivity() {
        host.showLoading();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.onBackPressed();
        assertTrue(d.isShowing());
        host.dismissLoading();
        assertFalse(d.isShowing());
        host.showLoading();
        assertSame(d, ShadowDialog.getLatestDialog());
        assertTrue(d.isShowing());
        controller.pause().stop().destroy();
        assertFalse(d.isShowing());
    }
}
