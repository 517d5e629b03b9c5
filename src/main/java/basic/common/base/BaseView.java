/*
 * Contract for screens that make requests: keep each Disposable and show or hide loading.
 */
package basic.common.base;

import io.reactivex.disposables.Disposable;

/**
 * 发起请求的界面：持有请求并显示加载框
 */
public interface BaseView {
    void composite(Disposable d);

    void showLoading();

    void dismissLoading();
}
