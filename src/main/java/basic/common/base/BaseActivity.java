/*
 * Base activity that forces a title-less portrait window, registers itself with
 * ActivityManagerUtil in onCreate and removes itself in onDestroy, and turns the current locale
 * into UserModel's language version. It offers two permission paths. One stores runnables per
 * request code and runs them from onRequestPermissionsResult. The other passes permission enums to
 * PermissionManager, and its results reach dealPermissionsRequest, which hands them once to a
 * listener. Touch dispatch also hides the soft keyboard when a press lands outside the focused
 * EditText.
 */
package basic.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import basic.common.controller.IPermissionCallback;
import basic.common.controller.IPermissionEnum;
import basic.common.controller.PermissionManager;
import basic.common.util.ActivityManagerUtil;
import basic.common.util.Util;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.manager.UserModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Activity父类
 */
public abstract class BaseActivity extends AppCompatActivity implements IPermissionCallback {
    /**
     * Set to this in onCreate, so it is null until onCreate runs.
     */
    protected BaseActivity ctx;
    public AlertDialog mAlertDialog;
    //可执行请求权限的操作Run
    private Map<Integer,Runnable> allowablePermissionRunnables = new HashMap<>();
    //不可执行请求权限的操作Run
    private Map<Integer,Runnable> disallowablePermissionRunnables = new HashMap<>();

    /**
     * One-shot listener: dealPermissionsRequest clears it after it handles a single result.
     */
    private OnDealPermissionsRequestListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before content is added, so subclasses must call
        // setContentView after this super call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ctx = this;
        ActivityManagerUtil.getInstance().addActivity(this);
        Locale currentLocale = Util.getCurrentLocale(this);
        // Substring tests on Locale.toString, checked in this order: "zh_CN" gives 0, "ja_JP"
        // gives 1 through "ja", "zh_TW" gives 2, and e.g. "en_US" gives 3. If the locale is null,
        // the stored version is left as it was.
        if (currentLocale != null){
            if (currentLocale.toString().contains("zh_CN")){
                UserModel.setLanguageVersion(0);

            }else if (currentLocale.toString().contains("ja")){
                UserModel.setLanguageVersion(1);

            }else if (currentLocale.toString().contains("zh_TW")){
                UserModel.setLanguageVersion(2);

            }else {
                UserModel.setLanguageVersion(3);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before destruction keeps its window from outliving the
        // activity.
        if(mAlertDialog!=null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
        ActivityManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 注意：低于android6的版本，会直接执行allowableRunnable的run方法
     * 请求android6的权限（6.0+）
     * @param requestCode
     * @param permission
     * @param allowableRunnable
     * @param disallowableRunnable
     */
    public void requestPermission(int requestCode, String permission, Runnable allowableRunnable, Runnable disallowableRunnable){
        // The allowed action is required; the denied action is optional, and when it is absent a
        // denial runs nothing.
        if(allowableRunnable == null){
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        // Stored before asking, so onRequestPermissionsResult can find it by code; reusing a code
        // replaces the earlier runnable, and entries are never removed.
        allowablePermissionRunnables.put(requestCode,allowableRunnable);
        if(disallowableRunnable!=null){
            disallowablePermissionRunnables.put(requestCode,disallowableRunnable);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // If the permission is already granted, the allowed action runs synchronously and no
            // system dialog appears.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    permission) != PackageManager.PERMISSION_GRANTED) {
                //申请获取指定权限
                ActivityCompat.requestPermissions(this, new String[] {permission}, requestCode);
            } else {
                //已获取相应权限，执行相应程序
                allowableRunnable.run();
            }
        }else {
            //已获取相应权限
            allowableRunnable.run();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, so the keyboard hides at most once per
        // gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideKeyboard returns false for a null view, so v is non-null when the token
            // is read.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown forcibly on screen; a null token does
     * nothing.
     */
    protected void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            if (im != null) {
                im.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Event coordinates and getLocationInWindow both use window space. The bounds are
            // strict: for an EditText with left 100 and width 200, x = 300 counts as outside and
            // hides the keyboard.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    protected abstract boolean hasFragment();

    /**
     * 获取标题
     * @return
     */
    protected abstract String getCustomTitle();

    /**
     * Expects the layout to contain R.id.simpleBack; if it is absent, findViewById gives null and
     * nothing is wired.
     */
    public void setDefaultBack(){
        setDefaultBack(R.id.simpleBack);
    }

    public void setDefaultBack(int id)
    {
        setDefaultBack(findViewById(id));
    }

    public void setDefaultBack(View v)
    {
        if(v == null)
        {
            return;
        }
        v.setOnClickListener(view -> onBackPressed());
    }

    /**
     * A null name or a layout without R.id.simpleTitle leaves the title unchanged.
     */
    public void setCustomTitle(String name)
    {
        if(name == null)
        {
            return;
        }
        TextView tv = findViewById(R.id.simpleTitle);
        if(tv != null)
        {
            tv.setText(name);
        }
    }

    /**
     * 申请指定权限
     */
    public void requestPermission(IPermissionEnum.PERMISSION... permission){
        // Uses request code 0 when the caller gives none.
        requestPermission(0,permission);
    }

    public void requestPermission(int requestCode,IPermissionEnum.PERMISSION... permission){
        // Passes the activity with a null second argument, where the fragment version passes
        // itself.
        PermissionManager.requestPermission(BaseActivity.this,null,requestCode,permission);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both mechanisms handle every result: PermissionManager runs first, then any runnable
        // stored for this code.
        PermissionManager.onRequestPermissionsResult(BaseActivity.this,null,requestCode,permissions,grantResults);
        // Runs what requestPermission(int, String, Runnable, Runnable) stored for this code.
        Runnable action = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ? allowablePermissionRunnables : disallowablePermissionRunnables).get(requestCode);
        if (action != null) {
            action.run();
        }
    }

    /**
     * 是否全部权限都已允许
     * @param grantResults
     * @return
     */
    protected boolean isAllPermissionGranted(boolean[] grantResults){
        return PermissionManager.isAllPermissionGranted(grantResults);
    }

    @Override
    public boolean dealPermissionsRequest(int requestCode, IPermissionEnum.PERMISSION[] permissions, boolean[] grantResults) {
        // The listener's own return value is ignored: any set listener makes this return true and
        // is then cleared, so later results need a new setListener call.
        if(listener != null){
            listener.onDealPermissionsRequest(requestCode,permissions,grantResults);
            listener = null;
            return true;
        }
        return false;
    }

    /**
     * 是否已有某个权限
     * @param permission
     * @return
     */
    public boolean hasPermission(IPermissionEnum.PERMISSION permission){
        return PermissionManager.hasPermission(BaseActivity.this,permission);
    }

    /**
     * 设置权限监听
     * @param listener
     */
    public void setListener(OnDealPermissionsRequestListener listener) {
        this.listener = listener;
    }

    /**
     * 请求权限监听
     */
    public interface OnDealPermissionsRequestListener {
        /**
         * Receives enum permissions with one boolean grant flag each.
         */
        boolean onDealPermissionsRequest(int requestCode, IPermissionEnum.PERMISSION[] permissions, boolean[] grantResults);
    }
}
