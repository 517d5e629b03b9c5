package com.brateria.holdonaiglasses;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.manager.UserModel;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.BackendStandIn;

/** Shared set-up for the app's Robolectric tests: stand-in server, synchronous Rx, clean statics. */
public final class TestSupport {
    private TestSupport() {}

    /** Call from @Before: starts the backend stand-in once (on the port of the server setting) and clears what a previous test left. */
    public static void setUp() {
        try {
            BackendStandIn.start(URI.create(ActionKey.SERVER_URL).getPort());
        } catch (BindException e) {
            // already serving there: started by another Robolectric sandbox of this JVM
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        setStatic(UserModel.class, "token", null);
        setStatic(UserModel.class, "userinfo", null);
        setStatic(UserModel.class, "languageVersion", -1);
        setStatic(basic.common.util.ToastUtil.class, "toast", null);
        // ButterKnife re-arms its click guard with a main-looper post that Robolectric drops between tests
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds (or 5 s pass). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { return false; }
        }
        return true;
    }

    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
