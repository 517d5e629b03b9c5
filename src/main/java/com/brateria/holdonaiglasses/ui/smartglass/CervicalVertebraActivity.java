/*
 * Shows today's cervical spine burden on a pull-to-refresh screen. It fetches chart data for the
 * logged-in user's token, fills two text lines with the total, highlights one of four grade icons
 * and plots the per-hour values as a line chart. onCreate binds the views and calls initView,
 * which configures the chart and the SpringView and sends the first request; each pull calls
 * getChartsCervical again. On success the total goes through getGradeByDuration into
 * resetDurationGrade. The list goes to setLineChartData, whose x-axis labels read back the same
 * list by index.
 */
package com.brateria.holdonaiglasses.ui.smartglass;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataActivity;
import basic.common.commonutil.klog.KLog;
import basic.common.model.BaseBean;
import basic.common.util.UiUtil;
import basic.common.util.Util;
import basic.common.util.net.RetrofitHelper;
import basic.common.widget.view.CustomHeader;
import basic.common.widget.view.MyMarkerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.liaoinstan.springview.widget.SpringView;
import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.api.DataApi;
import com.brateria.holdonaiglasses.model.device.DetailsChartsBean;
import com.brateria.holdonaiglasses.model.manager.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class CervicalVertebraActivity extends BaseDataActivity {

    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.simpleTitle)
    TextView simpleTitle;
    @BindView(R.id.simpleRightBtn)
    TextView simpleRightBtn;
    @BindView(R.id.lineView)
    LineChart lineChart;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_normal_grade0)
    ImageView ivNormalGrade0;
    @BindView(R.id.iv_normal_grade1)
    ImageView ivNormalGrade1;
    @BindView(R.id.iv_normal_grade2)
    ImageView ivNormalGrade2;
    @BindView(R.id.iv_normal_grade3)
    ImageView ivNormalGrade3;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.srl)
    SpringView srl;
    @BindView(R.id.nslview)
    NestedScrollView nslview;
    private String TAG = CervicalVertebraActivity.class.getSimpleName();

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cervical_vertebra);
        StatusBarCompat.translucentStatusBar(this, true);

        // Bound after setContentView so that lookups in the window's decor view find the inflated
        // layout.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        UiUtil.setCommonTopBarHeight(headerLayout);
        setDefaultBack();
        simpleTitle.setText(getString(R.string.Cervical_spine_burden_today));
        // The chart shows this text until setData gives it entries. A response with an empty list
        // never calls setData, so the chart keeps whatever it showed before.
        lineChart.setNoDataText(getString(R.string.no_data));
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setExtraBottomOffset(20);
        lineChart.getTransformer(YAxis.AxisDependency.LEFT);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        // Only horizontal pinch zoom is allowed, which matches the x scale set later through the
        // viewport matrix.
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        MyMarkerView mv = new MyMarkerView(this, R.layout.layout_mpchart_markerview, "kg");
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);

        srl.setType(SpringView.Type.FOLLOW);
        srl.setGive(SpringView.Give.TOP);
        srl.setHeader(new CustomHeader(CervicalVertebraActivity.this));
        // A pull from the top triggers a refresh; load-more does nothing here.
        srl.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getChartsCervical();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // The first load happens right away, without waiting for a pull.
        getChartsCervical();
    }

    /**
     * Builds one curved line data set from yVals and sets up the x-axis labels. list must be the
     * same list that produced yVals, so that x index i maps to list.get(i).
     */
    private void setLineChartData(ArrayList<Entry> yVals, List<DetailsChartsBean.DataBean> list) {
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(getResources().getColor(R.color.line_chart_color1));
        set1.setFormLineWidth(1f);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);
        set1.setLineWidth(1f);

        set1.setValueTextSize(12f);
        set1.setDrawValues(false);


        XAxis xAxis = lineChart.getXAxis();
        // Resetting clears any fixed axis bounds, so the range follows the new entries on each
        // refresh.
        xAxis.resetAxisMaximum();
        xAxis.resetAxisMinimum();
        xAxis.setAxisLineWidth(1f);
        // Granularity 1 keeps labels on whole x values, and each of those values is an index into
        // list.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(6);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // The x value is an entry index. A value that is not a valid index, or any
                    // failure while formatting the hour, gives an empty label instead of breaking
                    // the draw.
                    return Util.getFormatedHourValue(list.get((int) value).getHour());
                } catch (Exception e) {
                    return "";
                }

            }
        });
        lineChart.setData(data);

        // Zooms the x axis so that roughly six points fill the width. The division is between
        // ints: 13 entries give 13 / 6 = 2, so the chart opens at 2x and the rest is reached by
        // scrolling. Six or fewer entries keep scale 1.
        Matrix matrix = new Matrix();
        if (yVals.size() > 6) {
            matrix.postScale(yVals.size() / 6, 1f);
        } else {
            matrix.postScale(1f, 1f);
        }


        // refresh applies the matrix to the viewport. The false flag skips invalidation here, and
        // animateX then redraws the chart.
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
        lineChart.animateX(1000);


    }

    /**
     * Requests the cervical chart data on an io thread and handles the result on the main thread,
     * so the view updates in the callbacks run on the UI thread. The subscription is passed to
     * composite.
     */
    private void getChartsCervical() {

        composite(RetrofitHelper.create(DataApi.class).getChartsCervical(UserModel.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<DetailsChartsBean>>(CervicalVertebraActivity.this) {
                    @Override
                    public void onSuccess(BaseBean<DetailsChartsBean> bean) {
                        // The refresh header is closed first on success and on error alike, so a
                        // pull never stays open whatever the response code is.
                        srl.onFinishFreshAndLoad();
                        // Only code 200 updates the screen. Any other code is logged, and the
                        // previous values stay on screen.
                        if (bean.getCode() == 200) {
                            KLog.e(TAG, "reading duration success");

                            if (bean.getData() != null) {
                                tvDuration.setText(getString(R.string.format_Cervical_burden, "" + bean.getData().getSum()));
                                tvAdvice.setText(getString(R.string.format_Cervical_burden_result, "" + bean.getData().getSum()));
                                // Example: a sum equal to half of CERVICAL_HEIGHT_STANDARD gives p
                                // = 0.5, which is grade 2.
                                resetDurationGrade(getGradeByDuration(ActionKey.CERVICAL_HEIGHT_STANDARD, bean.getData().getSum()));
                                // Each entry's x is its list index and its y is getNum, so point i
                                // lines up with list item i in the axis formatter.
                                if (null != bean.getData().getData() && bean.getData().getData().size() > 0) {
                                    ArrayList<Entry> yVals = new ArrayList<>();
                                    for (int i = 0; i < bean.getData().getData().size(); i++) {
                                        yVals.add(new BarEntry(i, bean.getData().getData().get(i).getNum()));
                                    }
                                    setLineChartData(yVals, bean.getData().getData());
                                }
                            }
                        } else {
                            KLog.e(TAG, "reading duration failure");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first; the header is then closed the same way as on
                        // success.
                        srl.onFinishFreshAndLoad();
                        KLog.e(TAG, "reading duration failure");
                    }
                }));
    }

    // 根据等级只显示对应的一个等级图标：等级0显示grade3，等级3显示grade0
    private void resetDurationGrade(int grade) {
        // Exactly one icon stays visible for grades 0 to 3. Any other value leaves the icons as
        // they were.
        switch (grade) {
            case 0:
                ivNormalGrade3.setVisibility(View.VISIBLE);
                ivNormalGrade1.setVisibility(View.INVISIBLE);
                ivNormalGrade2.setVisibility(View.INVISIBLE);
                ivNormalGrade0.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ivNormalGrade2.setVisibility(View.VISIBLE);
                ivNormalGrade0.setVisibility(View.INVISIBLE);
                ivNormalGrade1.setVisibility(View.INVISIBLE);
                ivNormalGrade3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ivNormalGrade1.setVisibility(View.VISIBLE);
                ivNormalGrade2.setVisibility(View.INVISIBLE);
                ivNormalGrade0.setVisibility(View.INVISIBLE);
                ivNormalGrade3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                ivNormalGrade0.setVisibility(View.VISIBLE);
                ivNormalGrade1.setVisibility(View.INVISIBLE);
                ivNormalGrade2.setVisibility(View.INVISIBLE);
                ivNormalGrade3.setVisibility(View.INVISIBLE);
                break;

            default:

                break;
        }

    }

    //   等级:0:<0.25*标准值  1:0.25*标准值<=<0.5*标准值 2:0.5*标准值<=<0.75*标准值
    //   3:其余情况
    private int getGradeByDuration(int standard, double duration) {
        // A negative p fails every range and gives grade 3. If standard is 0, the Infinity or NaN
        // produced by the double division also falls through to 3. Example: standard 100 and
        // duration 30 give p = 0.3, which is grade 1.
        double p = duration / standard;
        if (p >= 0 && p < 0.25) {
            return 0;
        } else if (p >= 0.25 && p < 0.5) {
            return 1;
        } else if (p >= 0.5 && p < 0.75) {
            return 2;
        } else {
            return 3;
        }
    }

}
