/*
 * Drives ExceptionTipsDialog, BindDeviceSuccessDialog and the host activity's loading dialog on a
 * set-up EditUserNameActivity. Robolectric's ShadowDialog gives the most recently shown dialog.
 * The tests find views by id inside it, click the close icon, and compare dialog instances to see
 * whether a new dialog was shown or an existing one reused.
 */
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

/** ExceptionTipsDialog, BindDeviceSuccessDialog and BaseDataActivity's loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Kept so the loading-dialog test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<EditUserNameActivity> controller;
    private EditUserNameActivity host;

    @Before
    public void setUp() {
        TestSupport.setUp();
        controller = Robolectric.buildActivity(EditUserNameActivity.class).setup();
        host = controller.get();
    }

    @Test
    public void exceptionTipsShowTheFlaggedRowsWithTheSavedThresholds() {
        // angle 25 degrees, distance 355 mm (shown in whole cm), light 80 lux
        UserModel.setAlarmInfo(new AlarmSettingBean("25", "1", "355", 1, "1", "80", "mac", "t", "1", 1, 0));
        // Each row holds the container id, the text id, the format string and the expected
        // argument. The distance of 355 mm shows as 35 cm, so it is truncated, not rounded to 36.
        // Both angle rows use the one saved angle.
        int[][] rows = {{R.id.ll_angle1, R.id.tv_angle1, R.string.format_exception_dialog_angle1, 25},
                {R.id.ll_angle2, R.id.tv_angle2, R.string.format_exception_dialog_angle2, 25},
                {R.id.ll_distance, R.id.tv_distance, R.string.format_exception_dialog_distance, 35},
                {R.id.ll_light, R.id.tv_light, R.string.format_exception_dialog_light, 80}};
        // The two flag sets are complementary, so every row is checked once shown with its text
        // and once hidden with GONE.
        for (Boolean[] flags : new Boolean[][]{{true, false, true, false}, {false, true, false, true}}) {
            new ExceptionTipsDialog(host, Arrays.asList(flags)).show();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            for (int i = 0; i < 4; i++) {
                if (flags[i]) assertEquals(host.getString(rows[i][2], rows[i][3]), ((TextView) d.findViewById(rows[i][1])).getText().toString());
                else assertEquals(View.GONE, d.findViewById(rows[i][0]).getVisibility());
            }
            d.findViewById(R.id.iv_del).performClick();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void bindSuccessShowsAndClosesButNothingShowsOnAFinishingActivity() {
        new BindDeviceSuccessDialog(host).show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.iv_del).performClick();
        assertFalse(d.isShowing());

        host.finish();
        new BindDeviceSuccessDialog(host).show();
        // The latest dialog is still the closed one, so nothing was shown on the finishing
        // activity.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadingDialogIsBuiltOnceStaysUntilDismissedAndGoesWithTheActivity() {
        host.showLoading();
        Dialog d = ShadowDialog.getLatestDialog();
        // A back press does not close the loading dialog. Only dismissLoading does.
        d.onBackPressed();
        assertTrue(d.isShowing());
        host.dismissLoading();
        assertFalse(d.isShowing());
        host.showLoading();
        // Showing it again reuses the same dialog instance instead of building a new one.
        assertSame(d, ShadowDialog.getLatestDialog());
        assertTrue(d.isShowing());
        // Destroying the activity closes a dialog that is still showing.
        controller.pause().stop().destroy();
        assertFalse(d.isShowing());
    }
}
