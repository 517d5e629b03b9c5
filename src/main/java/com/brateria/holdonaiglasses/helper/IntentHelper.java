/*
 * Static helpers built on IntentUtil. Three of them post notifications on a caller-supplied
 * EventBus as plain Intent objects, and subscribers can tell these apart only by the action
 * string, so the strings must match on both sides. The fourth helper opens MainActivity on a
 * chosen bottom tab.
 */
package com.brateria.holdonaiglasses.helper;

import android.content.Context;
import android.content.Intent;

import basic.common.model.CloudContact;
import basic.common.util.IntentUtil;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class IntentHelper extends IntentUtil {

    //首页
    public static final int INDEX_HOMEPAGE = 0;
    //课程
    public static final int INDEX_COURSE = 1;
    //任务
    public static final int INDEX_MISSION = 2;
    //我的
    public static final int INDEX_MINE = 3;


    /**
     * Puts the contact under the "showContact" extra and hands the Intent to the bus only; nothing
     * is sent to the system.
     */
    public static void sendUpdatePersonBlack(EventBus eventBus, CloudContact cloudContact) {
        Intent intent = new Intent("com.kaixin.instantgame.action.update.black.person.success");
        intent.putExtra("showContact", cloudContact);
        eventBus.post(intent);
    }

    /**
     * Same extra key as sendUpdatePersonBlack but a different action, so a subscriber matching one
     * action ignores the other.
     */
    public static void sendUpdatePersonBotherSet(EventBus eventBus, CloudContact cloudContact) {
        Intent intent = new Intent("com.kaixin.instantgame.action.update.Bother.set.person.success");
        intent.putExtra("showContact", cloudContact);
        eventBus.post(intent);
    }

    public static void sendUpdateProfile(EventBus eventBus) {
        eventBus.post(new Intent("com.huangli2.school.action.view.update.my.profile.success"));
    }


    /**
     * Maps a tab index to the radio button to check. INDEX_MISSION and any unknown id fall through
     * to the home button, so both goToMainTab(ctx, 2) and goToMainTab(ctx, 99) open home.
     */
    public static void goToMainTab(Context context, int id) {
        int tabCheckRes;
        switch (id) {
            case INDEX_COURSE:
                tabCheckRes = R.id.financeRb;
                break;
            case INDEX_MINE:
                tabCheckRes = R.id.myRb;
                break;
            case INDEX_HOMEPAGE:
            case INDEX_MISSION:
            default:
                tabCheckRes = R.id.homeRb;
                break;
        }
        // The "tab" extra holds a view resource id, not the index that was passed in.
        Intent intent = new Intent(context, MainActivity.class).putExtra("tab", tabCheckRes);
        context.startActivity(intent);
    }

}
