/*
 * Checks the two name screens that return a name to their caller through setResult and finish.
 * EditUserNameActivity pre-fills the "userName" extra and returns the edited text under the same
 * key on back. UserNameInputActivity trims, checks length and returns under ActionKey.NAME. result
 * is the shared exit check, so each test first triggers the closing action and then reads the
 * extra.
 */
package com.brateria.holdonaiglasses.ui.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.config.ActionKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** EditUserNameActivity and UserNameInputActivity: the typed name goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class UserNameTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /**
     * Asserts the screen has finished with RESULT_OK before reading the extra, so a screen still
     * open fails here rather than yielding null.
     */
    private static String result(Activity a, String key) {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getStringExtra(key);
    }

    @Test
    public void editUserNameShowsTheNameAndReturnsTheEditedOne() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), EditUserNameActivity.class).putExtra("userName", "Tom");
        EditUserNameActivity a = Robolectric.buildActivity(EditUserNameActivity.class, in).setup().get();
        EditText field = a.findViewById(R.id.user_name);
        assertEquals("Tom", field.getText().toString());
        // The cursor is placed after the pre-filled text: "Tom" has 3 characters, so the selection
        // starts at 3.
        assertEquals(3, field.getSelectionStart());
        field.setText("Tommy");
        a.findViewById(R.id.simpleBack).performClick();
        assertEquals("Tommy", result(a, "userName"));
    }

    @Test
    public void userNameInputSavesTheTrimmedNameOfUpTo11Chars() {
        UserNameInputActivity a = Robolectric.buildActivity(UserNameInputActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_input_username)).setText("  abcdefghijk  ");
        // The padded input trims to exactly 11 letters, the longest name save accepts.
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("abcdefghijk", result(a, ActionKey.NAME));
    }

    @Test
    public void userNameInputRefusesEmptyOrLongNamesOnSaveButBackReturnsTheText() {
        UserNameInputActivity a = Robolectric.buildActivity(UserNameInputActivity.class).setup().get();
        EditText field = a.findViewById(R.id.et_input_username);
        field.setText("   ");
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // Trimmed, this is 12 characters, one over the limit, so save shows the length toast and
        // the screen stays open.
        field.setText(" abcdefghijkl ");
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("用户名不得超过11位", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Back skips the checks and returns the trimmed text even though it is over the limit.
        a.findViewById(R.id.simpleBack).performClick();
        assertEquals("abcdefghijkl", result(a, ActionKey.NAME));
    }
}
