/*
 * Wraps an AlertDialog around an inflated layout whose close icon dismisses it. show displays it
 * centred and without a title, but only when the context is an Activity that is not finishing;
 * otherwise show does nothing.
 */
package basic.common.widget.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.brateria.holdonaiglasses.R;

/**
 * 绑定设备成功弹框
 */
public class BindDeviceSuccessDialog {
    private Context context;
    private AlertDialog pop;
    private View contentView;
    private Context mContext;

    public BindDeviceSuccessDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.cus_bind_device_success_dialog, null, false);
        // setCancelable(true) also lets the back key close the dialog.
        pop = new AlertDialog.Builder(context, R.style.dialog)
                .setView(contentView).setCancelable(true).create();
        ImageView cancel = contentView.findViewById(R.id.iv_del);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    public void show() {
        if (context instanceof Activity) {
           Activity activity = (Activity)context;
            if (activity.isFinishing())
                return;
            // Must come before show, when the dialog sets its content, for the feature to take
            // effect.
            pop.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop.getWindow().setGravity(Gravity.CENTER);
            pop.show();
        }

    }
}
