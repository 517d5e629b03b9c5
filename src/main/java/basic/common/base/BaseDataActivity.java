/*
 * Activity base that implements BaseView by collecting subscriptions in a CompositeDisposable,
 * which is cleared on destroy. It shows a non-cancelable dialog with a rotating image that is
 * built on first use and reused afterwards.
 */
package basic.common.base;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.brateria.holdonaiglasses.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 数据交互Activity
 */
public abstract class BaseDataActivity extends BaseActivity implements BaseView{
    protected CompositeDisposable composite = new CompositeDisposable();
    protected Dialog loadingView;
    @Override
    protected void onDestroy() {
        if(loadingView!=null && loadingView.isShowing()){
            loadingView.dismiss();
            loadingView = null;
        }
        if(composite!=null){
            // clear disposes every subscription but keeps the container usable, unlike dispose.
            composite.clear();
        }
        super.onDestroy();
    }

    @Override
    public void composite(Disposable d) {
        // Rebuilds the container if a subclass set it to null, so adding never fails on a null
        // composite.
        if(composite==null){
            composite = new CompositeDisposable();
        }
        composite.add(d);
    }

    @Override
    public void showLoading() {
        // The dialog view, animation and style are built only once, on the first call.
        if(loadingView == null){
            View v = View.inflate(this, R.layout.loading_view, null);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            anim.setInterpolator(new LinearInterpolator());
            v.findViewById(R.id.img).startAnimation(anim);

            loadingView = new Dialog(this,R.style.dialogLoading);
            loadingView.setContentView(v);
            loadingView.setCancelable(false);
        }
        // A finishing activity can no longer show a dialog, so the dialog is built but not shown.
        if (isFinishing()) {
            return;
        }
        loadingView.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingView!=null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }
}
