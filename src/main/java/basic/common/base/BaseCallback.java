/*
 * RxJava observer for BaseBean server responses. Code 200 goes to the subclass's onSuccess, codes
 * known to ServerCodeUtil toast their mapped text, and anything else is rerouted to onError as a
 * "cus::"-prefixed message. onError and onComplete dismiss the view's loading indicator only on
 * the main thread, and onError then picks one toast by cause.
 */
package basic.common.base;

import android.os.Looper;

import basic.common.model.BaseBean;
import basic.common.util.ServerCodeUtil;
import basic.common.util.UiUtil;
import basic.common.util.Utils;

import com.brateria.holdonaiglasses.R;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;

/**
 * 请求回调
 */
public abstract class BaseCallback<T extends BaseBean> extends DisposableObserver<T> {
    private BaseView view;

    public BaseCallback(BaseView v) {
        this.view = v;
    }

    @Override
    public void onNext(T t) {
        if (t != null && t.getCode()==200) {
            onSuccess(t);
        }else if (t != null && ServerCodeUtil.getInstance().isInMap(t.getCode())){
            UiUtil.toast(ServerCodeUtil.getInstance().getErrorHite(t.getCode()));
        } else {
            // The "cus::" prefix marks text that onError shows verbatim: a message "bad token"
            // becomes "cus::bad token" and is toasted as "bad token".
            onError(new Throwable((t!=null && t.getMsg()!=null)?("cus::"+t.getMsg()):"cus::请求失败，请重试！"));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Disposing first stops any further events from reaching this observer.
        dispose();
        // UI calls are made only on the main thread; on other threads the error is just printed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (view != null)
                view.dismissLoading();
            // Lack of network wins over every other cause, including a timeout.
            if (!Utils.isNetworkAvailable()) {
                UiUtil.toast(R.string.no_net);
            } else if (e instanceof SocketTimeoutException) {
                UiUtil.toast(R.string.error_time_out);
            } else if (e.getMessage() != null && e.getMessage().startsWith("cus::")) {
                UiUtil.toast(e.getMessage().substring(5));
            } else {
                UiUtil.toast(R.string.error_server_fail);
            }
        }
        e.printStackTrace();
    }

    public abstract void onSuccess(T t);

    @Override
    public void onComplete() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (view != null)
                view.dismissLoading();
        }
    }
}
