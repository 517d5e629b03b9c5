/*
 * Builds a dialog that lists which alarm checks were tripped. Each position of exp toggles one
 * row, and each visible row shows the configured threshold from Util.getAlarmSettingValue. The
 * rows are filled in the constructor, so the dialog reflects the list as it was at construction.
 * show displays the dialog only for a non-finishing Activity context.
 */
package basic.common.widget.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import basic.common.util.Util;

import com.brateria.holdonaiglasses.R;

import java.util.List;

/**
 * 警告提示弹框
 */
public class ExceptionTipsDialog {

    private Context context;
    private AlertDialog pop;
    private View contentView;

    public interface OnItemSureListener {
        void clickSure();
    }

    private Context mContext;

    /**
     * exp is read by position, 0 to 3, one per row. Positions past 3 are ignored, and rows for
     * positions the list lacks keep the visibility set in the layout.
     */
    public ExceptionTipsDialog(Context context, List<Boolean> exp) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.cus_exception_tips_dialog, null, false);
        pop = new AlertDialog.Builder(context, R.style.dialog)
                .setView(contentView).setCancelable(true).create();
        LinearLayout angle1Layout = contentView.findViewById(R.id.ll_angle1);
        TextView angle1 = contentView.findViewById(R.id.tv_angle1);
        LinearLayout angle2Layout = contentView.findViewById(R.id.ll_angle2);
        TextView angle2 = contentView.findViewById(R.id.tv_angle2);
        LinearLayout distanceLayout = contentView.findViewById(R.id.ll_distance);
        TextView distance = contentView.findViewById(R.id.tv_distance);
        LinearLayout lightLayout = contentView.findViewById(R.id.ll_light);
        TextView light = contentView.findViewById(R.id.tv_light);

        //提示异常
        int[] alarmValues = Util.getAlarmSettingValue();
        for (int i = 0; i < exp.size(); i++) {
            if (i == 0) {//脖颈角度
                if (exp.get(i)) {
                    angle1Layout.setVisibility(View.VISIBLE);
                    angle1.setText(context.getString(R.string.format_exception_dialog_angle1, alarmValues[0]));
                } else {
                    angle1Layout.setVisibility(View.GONE);
                }
            } else if (i == 1) {//视力疲劳角度
                if (exp.get(i)) {
                    angle2Layout.setVisibility(View.VISIBLE);
                    angle2.setText(context.getString(R.string.format_exception_dialog_angle2, alarmValues[0]));
                } else {
                    angle2Layout.setVisibility(View.GONE);
                }
            } else if (i == 2) { //眼睛到屏幕距离
                if (exp.get(i)) {
                    distanceLayout.setVisibility(View.VISIBLE);
                    // Integer division, so a stored 255 shows as 25.
                    distance.setText(context.getString(R.string.format_exception_dialog_distance, alarmValues[1] / 10));
                } else {
                    distanceLayout.setVisibility(View.GONE);
                }
            } else if (i == 3) {//环境灯光
                if (exp.get(i)) {
                    lightLayout.setVisibility(View.VISIBLE);
                    light.setText(context.getString(R.string.format_exception_dialog_light, alarmValues[2]));
                } else {
                    lightLayout.setVisibility(View.GONE);
                }
            }
        }

        ImageView cancel = contentView.findViewById(R.id.iv_del);
        // The close icon only dismisses the dialog, so the built dialog can be shown again.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    public void show() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing())
                return;
            // Requested before show so the feature applies when the dialog sets its content view.
            pop.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop.getWindow().setGravity(Gravity.CENTER);
            pop.show();
        }

    }
}
