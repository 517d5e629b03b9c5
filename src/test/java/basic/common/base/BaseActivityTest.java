/*
 * Checks how permission requests made by a host activity and by an attached BaseDataFragment are
 * recorded, answered and routed to listeners, and how the device locale sets UserModel's language
 * version. Each test builds a fully set-up EditUserNameActivity as the host. The answer helper
 * plays the system's reply by reading the last request from Robolectric's shadow and feeding its
 * code and permissions back through onRequestPermissionsResult. Listener calls go into one list in
 * arrival order, so the order assertions also check which listener ran first.
 */
package basic.common.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import basic.common.controller.IPermissionEnum.PERMISSION;

import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.ui.mine.EditUserNameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;

/** BaseActivity / BaseDataFragment permissions via PermissionManager; the locale → language. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    /**
     * Holds listener calls in arrival order as "who code permission granted". JUnit makes a new
     * instance for each test, so each test starts with an empty list.
     */
    private final List<String> got = new ArrayList<>();
    private EditUserNameActivity activity;

    /** A screen fragment with nothing but BaseDataFragment's permission handling. */
    public static class PermissionFragment extends BaseDataFragment {
    }

    @Before
    public void setUp() {
        TestSupport.setUp();
        // TestSupport.setUp runs first so Rx is synchronous and UserModel's statics are reset
        // before the activity is created.
        activity = Robolectric.buildActivity(EditUserNameActivity.class).setup().get();
    }

    private void listenOnActivity() {
        // Records only the first permission and the first granted flag. got.add returns true, so
        // this listener reports the result as taken.
        activity.setListener((code, perms, granted) -> got.add("activity " + code + " " + perms[0] + " " + granted[0]));
    }

    /** The system's answer to the last request. */
    private void answer(int... results) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Calling onRequestPermissionsResult directly skips the framework step that clears this
        // flag. If it stayed set, the test's next requestPermission would not be recorded as a new
        // request.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void activityAsksAndItsListenerTakesOneResult() {
        listenOnActivity();
        activity.requestPermission(7, PERMISSION.ACCESS_FINE_LOCATION);
        assertArrayEquals(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(GRANTED);
        // The second answer to request 7 adds nothing to the list, so the listener receives one
        // result per request.
        answer(GRANTED);
        assertEquals(Arrays.asList("activity 7 ACCESS_FINE_LOCATION true"), got);

        // the string form runs its allowed or denied action with the answer
        activity.requestPermission(8, "android.permission.ACCESS_FINE_LOCATION", () -> got.add("allowed"), () -> got.add("denied"));
        answer(PackageManager.PERMISSION_DENIED);
        answer(GRANTED);
        // The denied answer runs only the denied action and the granted one only the allowed
        // action. Neither answer to request 8 reaches the activity listener.
        assertEquals(Arrays.asList("activity 7 ACCESS_FINE_LOCATION true", "denied", "allowed"), got);
    }

    @Test
    public void fragmentResultsGoToTheFragmentFirstThenToTheActivity() {
        PermissionFragment fragment = new PermissionFragment();
        // commitNow attaches the fragment synchronously, so it can request permissions on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        // The trailing && false makes this listener record the call but decline the result, which
        // lets it go on to the activity.
        fragment.setListener((code, perms, granted) -> got.add("fragment " + code + " " + perms[0] + " " + granted[0]) && false);
        listenOnActivity();
        fragment.requestPermission(5, PERMISSION.BLUETOOTH_SCAN);
        // The fragment's request is read from the host activity's shadow, so fragment requests go
        // out through the activity.
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("fragment 5 BLUETOOTH_SCAN false", "activity 5 BLUETOOTH_SCAN false"), got);

        // a fragment listener that takes the result keeps it from the activity
        fragment.setListener((code, perms, granted) -> got.add("fragment again"));
        listenOnActivity();
        fragment.requestPermission(6, PERMISSION.BLUETOOTH_SCAN);
        answer(GRANTED);
        assertEquals("fragment again", got.get(2));
        assertFalse(got.toString(), got.contains("activity 6 BLUETOOTH_SCAN true"));
    }

    @Test
    public void theLocaleSetsTheLanguageVersion() {
        // Each pair is a resource qualifier and the expected version number, for example "ja" → 1
        // and "zh-rTW" → 2. The qualifier is the assertion message, so a failure names the locale.
        String[][] cases = {{"ja", "1"}, {"zh-rCN", "0"}, {"zh-rTW", "2"}, {"zh-rHK", "3"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            Robolectric.buildActivity(EditUserNameActivity.class).setup();
            assertEquals(c[0], Integer.parseInt(c[1]), UserModel.getLanguageVersion());
        }
    }
}
