/*
 * Fragment counterpart of the data activity. It creates a ProgressDialog and captures the host
 * activity in onCreate, and creates the subscription container on the first composite call. It
 * sends permission requests and results to PermissionManager with the fragment itself, and lets a
 * persistent listener decide through dealPermissionsRequest.
 */
package basic.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import basic.common.controller.IPermissionCallback;
import basic.common.controller.IPermissionEnum;
import basic.common.controller.PermissionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDataFragment extends BaseFragment implements BaseView,IPermissionCallback
{

    private OnDealPermissionsRequestListener listener;

    protected CompositeDisposable composite;
    protected ProgressDialog pd;
    /**
     * Host activity captured in onCreate; it is null before then, and the permission calls below
     * pass it on.
     */
    protected Activity context;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("加载中...");
        context = getActivity();
    }

    @Override
    public void onDestroy()
    {
        if(pd != null)
        {
            // Dismissed and dropped on destroy, so showLoading after this does nothing.
            pd.dismiss();
            pd = null;
        }
        if(composite != null)
        {
            composite.clear();
        }
        super.onDestroy();
    }

    @Override
    public void composite(Disposable d)
    {
        if(composite == null)
        {
            composite = new CompositeDisposable();
        }
        composite.add(d);
    }

    @Override
    public void showLoading()
    {
        // Does nothing before onCreate has created the dialog.
        if(pd != null)
        {
            pd.show();
        }
    }

    @Override
    public void dismissLoading()
    {
        if(pd != null && pd.isShowing())
        {
            pd.dismiss();
        }
    }

    /**
     * 申请指定权限
     */
    public void requestPermission(IPermissionEnum.PERMISSION... permission){
        requestPermission(0,permission);
    }

    public void requestPermission(int requestCode,IPermissionEnum.PERMISSION... permission){
        PermissionManager.requestPermission(context,this,requestCode,permission);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        PermissionManager.onRequestPermissionsResult(context,this,requestCode,permissions,grantResults);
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
        if(listener != null){
            // Unlike the activity, the listener stays set and its own return value is passed back.
            return listener.onDealPermissionsRequest(requestCode,permissions,grantResults);
        }
        return false;
    }

    /**
     * 是否已有某个权限
     * @param permission
     * @return
     */
    public boolean hasPermission(IPermissionEnum.PERMISSION permission){
        // Uses getActivity at call time instead of the captured context.
        return PermissionManager.hasPermission(getActivity(),permission);
    }

    /**
     * 请求权限监听
     */
    public interface OnDealPermissionsRequestListener {
        /**
         * @param requestCode
         * @param permissions
         * @param grantResults
         * @return true则拦截父fragment的dealPermissionsRequest处理
         */
        boolean onDealPermissionsRequest(int requestCode, IPermissionEnum.PERMISSION[] permissions, boolean[] grantResults);
    }

    /**
     * 设置权限监听
     * @param listener
     */
    public void setListener(OnDealPermissionsRequestListener listener) {
        this.listener = listener;
    }

}
