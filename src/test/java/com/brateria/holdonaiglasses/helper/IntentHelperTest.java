/*
 * Checks that IntentHelper starts MainActivity with the tab's radio-button id for each index, and
 * posts an update Intent with the contact on the EventBus it is given. The started activity is
 * read from the calling activity's shadow, so MainActivity itself is never created.
 */
package com.brateria.holdonaiglasses.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import basic.common.model.CloudContact;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** IntentHelper opens the main screen on a tab and posts its update events. */
@RunWith(RobolectricTestRunner.class)
public class IntentHelperTest {
    public static class Receiver {
        final List<Intent> got = new ArrayList<>();

        @Subscribe
        public void on(Intent intent) {
            got.add(intent);
        }
    }

    @Test
    public void goToMainTabPutsTheTabOfTheIndex() {
        // A plain Activity is enough as the caller. Robolectric only records the Intent it starts.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Pairs of tab index and expected radio-button id. For example, INDEX_MISSION selects
        // homeRb.
        int[][] cases = {{IntentHelper.INDEX_COURSE, R.id.financeRb}, {IntentHelper.INDEX_MINE, R.id.myRb},
                {IntentHelper.INDEX_MISSION, R.id.homeRb}};
        for (int[] c : cases) {
            IntentHelper.goToMainTab(a, c[0]);
            // Each call takes the next recorded Intent off the queue, so every loop pass checks
            // its own Intent.
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(c[1], started.getIntExtra("tab", 0));
        }
    }

    @Test
    public void updateEventsArePostedOnTheGivenBus() {
        // A fresh bus has only this receiver. With the default posting thread mode, delivery
        // happens inside the post call, so got is filled before the assertions.
        EventBus bus = new EventBus();
        Receiver receiver = new Receiver();
        bus.register(receiver);
        CloudContact contact = new CloudContact();
        IntentHelper.sendUpdatePersonBlack(bus, contact);
        assertEquals("com.kaixin.instantgame.action.update.black.person.success", receiver.got.get(0).getAction());
        // assertSame shows that the extra holds the posted contact object itself.
        assertSame(contact, receiver.got.get(0).getSerializableExtra("showContact"));
    }
}
