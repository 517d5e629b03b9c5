/*
 * Shows the report for the date range that starts at start: an averages bar chart plus eight
 * collapsible rows, each with its own chart of per-day values. One index ties a row together
 * across ROW_IDS, arrows, panels, charts and the endpoint picked in statistics, while ITEM_TITLES
 * gives the averages chart the same order. loadRange is the one refresh path: setup, each arrow
 * tap and a pull-to-refresh call it, and it reloads the averages and every open row for the
 * current range. The range length comes only from getRangeField and toRangeStart, and startDate
 * and endDate derive both request bounds from start.
 */
package com.brateria.holdonaiglasses.ui.smartglass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataFragment;
import basic.common.model.BaseBean;
import basic.common.util.net.RetrofitHelper;
import basic.common.widget.view.CustomHeader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.liaoinstan.springview.widget.SpringView;
import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.api.DataApi;
import com.brateria.holdonaiglasses.model.device.WeeklyReportAverage;
import com.brateria.holdonaiglasses.model.device.WeeklyReportLowCoverage;
import com.brateria.holdonaiglasses.model.manager.UserModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A week's report (Monday to Sunday): the daily averages of the eight items as bars, and one row per
 * item that opens a chart of its daily values. The arrows move a week back or on.
 * MonthlyReportFragment shows a month instead by overriding the range.
 */
public class WeeklyReportFragment extends BaseDataFragment {

    @BindView(R.id.chart1)
    HorizontalBarChart chart;
    @BindView(R.id.iv_normal_duration)
    ImageView ivNormalDuration;
    @BindView(R.id.lc_normal_duration)
    LineChart lcNormalDuration;
    @BindView(R.id.ll_normal_duration)
    LinearLayout llNormalDuration;
    @BindView(R.id.iv_unNormal_duration)
    ImageView ivUnNormalDuration;
    @BindView(R.id.lc_unNormal_duration)
    LineChart lcUnNormalDuration;
    @BindView(R.id.ll_unNormal_duration)
    LinearLayout llUnNormalDuration;
    @BindView(R.id.iv_electronic_duration)
    ImageView ivElectronicDuration;
    @BindView(R.id.lc_electronic_duration)
    LineChart lcElectronicDuration;
    @BindView(R.id.ll_electronic_duration)
    LinearLayout llElectronicDuration;
    @BindView(R.id.iv_low_coverage_duration)
    ImageView ivLowCoverageDuration;
    @BindView(R.id.lc_low_coverage_duration)
    LineChart lcLowCoverageDuration;
    @BindView(R.id.ll_low_coverage_duration)
    LinearLayout llLowCoverageDuration;
    @BindView(R.id.iv_cervical_duration)
    ImageView ivCervicalDuration;
    @BindView(R.id.lc_cervical_duration)
    LineChart lcCervicalDuration;
    @BindView(R.id.ll_cervical_duration)
    LinearLayout llCervicalDuration;
    @BindView(R.id.iv_outdoors_duration)
    ImageView ivOutdoorsDuration;
    @BindView(R.id.lc_outdoors_duration)
    LineChart lcOutdoorsDuration;
    @BindView(R.id.ll_outdoors_duration)
    LinearLayout llOutdoorsDuration;
    @BindView(R.id.iv_outdoors_light)
    ImageView ivOutdoorsLight;
    @BindView(R.id.lc_outdoors_light)
    LineChart lcOutdoorsLight;
    @BindView(R.id.ll_outdoors_light)
    LinearLayout llOutdoorsLight;
    @BindView(R.id.iv_outdoors_step)
    ImageView ivOutdoorsStep;
    @BindView(R.id.lc_outdoors_step)
    BarChart lcOutdoorsStep;
    @BindView(R.id.ll_outdoors_step)
    LinearLayout llOutdoorsStep;
    @BindView(R.id.nslview)
    NestedScrollView nslview;
    @BindView(R.id.srl)
    SpringView srl;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * The eight items in the rows' order; the averages chart lists them in the same order.
     */
    private static final int[] ITEM_TITLES = {R.string.report_normal_reading, R.string.report_abnormal_reading,
            R.string.report_electronic, R.string.report_close_reading, R.string.report_cervical,
            R.string.report_outdoors, R.string.report_light, R.string.report_steps};
    /**
     * Clickable row ids in the same order as ITEM_TITLES; onViewClicked turns a row id into its
     * index by its position here.
     */
    private static final int[] ROW_IDS = {R.id.rl_normal_duration, R.id.rl_unNormal_duration, R.id.rl_electronic_duration,
            R.id.rl_low_coverage_duration, R.id.rl_cervical_duration, R.id.rl_outdoors_duration,
            R.id.rl_outdoors_light, R.id.rl_outdoors_step};

    /**
     * Formats both range bounds; Locale.US keeps the digits ASCII, and the time of day held in
     * start is ignored.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private Unbinder unbinder;
    /**
     * Filled in initView after binding and index-aligned with ROW_IDS: each row's arrow icon,
     * collapsible panel and chart.
     */
    private ImageView[] arrows;
    private LinearLayout[] panels;
    private Chart<?>[] charts;
    /**
     * First day of the shown range.
     */
    private Calendar start;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekly_report, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Answers still on their way would reach views that unbind() has cleared.
        if (composite != null) {
            composite.clear();
        }
        // Unbinding comes only after the pending requests are dropped.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The range unit: a week here, a month in MonthlyReportFragment.
     */
    protected int getRangeField() {
        // start.add with this field moves by one whole range, seven days for a week.
        return Calendar.WEEK_OF_YEAR;
    }

    /**
     * Moves the day back to the first day of its range: the Monday of its week.
     */
    protected void toRangeStart(Calendar day) {
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so (d + 5) % 7 counts the days since
        // Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6, moving a Sunday back to
        // the Monday before it.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
    }

    private void initView() {
        // All three arrays must follow ROW_IDS order, because one index selects a row's arrow,
        // panel, chart and endpoint together.
        arrows = new ImageView[]{ivNormalDuration, ivUnNormalDuration, ivElectronicDuration, ivLowCoverageDuration,
                ivCervicalDuration, ivOutdoorsDuration, ivOutdoorsLight, ivOutdoorsStep};
        panels = new LinearLayout[]{llNormalDuration, llUnNormalDuration, llElectronicDuration, llLowCoverageDuration,
                llCervicalDuration, llOutdoorsDuration, llOutdoorsLight, llOutdoorsStep};
        charts = new Chart<?>[]{lcNormalDuration, lcUnNormalDuration, lcElectronicDuration, lcLowCoverageDuration,
                lcCervicalDuration, lcOutdoorsDuration, lcOutdoorsLight, lcOutdoorsStep};
        initChart(chart);
        // Eight labels, one per bar, so no item's name is skipped.
        chart.getXAxis().setLabelCount(ITEM_TITLES.length);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar i sits at x = i, so rounding the axis value gives the item index; anything
                // outside 0 to 7 gets an empty label.
                int i = Math.round(value);
                return i >= 0 && i < ITEM_TITLES.length ? getString(ITEM_TITLES[i]) : "";
            }
        });
        for (Chart<?> itemChart : charts) {
            initChart(itemChart);
        }

        srl.setType(SpringView.Type.FOLLOW);
        srl.setGive(SpringView.Give.TOP);
        srl.setHeader(new CustomHeader(getActivity()));
        srl.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same range; it does not move start.
                loadRange();
            }

            @Override
            public void onLoadmore() {

            }
        });

        // start is moved to its range's first day before loadRange, which reads it through
        // startDate and endDate.
        start = Calendar.getInstance();
        toRangeStart(start);
        loadRange();
    }

    private void initChart(Chart<?> target) {
        // Shared setup for the averages chart and all eight row charts: no description, legend or
        // right axis, and x labels at the bottom.
        target.setNoDataText(getString(R.string.no_data));
        Description description = new Description();
        description.setEnabled(false);
        target.setDescription(description);
        target.getLegend().setEnabled(false);
        target.getAxisRight().setEnabled(false);
        XAxis xAxis = target.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole numbers, each matching one entry index.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
    }

    @OnClick({R.id.rl_normal_duration, R.id.rl_unNormal_duration, R.id.rl_electronic_duration, R.id.rl_low_coverage_duration,
            R.id.rl_cervical_duration, R.id.rl_outdoors_duration, R.id.rl_outdoors_light, R.id.rl_outdoors_step,
            R.id.iv_date_left, R.id.iv_date_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date_left:
                // Moving start by one range keeps it on a range start: a Monday plus a week is a
                // Monday, and the 1st plus a month is the 1st.
                start.add(getRangeField(), -1);
                loadRange();
                break;
            case R.id.iv_date_right:
                start.add(getRangeField(), 1);
                loadRange();
                break;
            default:
                // Any other id is a row, and its position in ROW_IDS is the row index.
                for (int i = 0; i < ROW_IDS.length; i++) {
                    if (ROW_IDS[i] == view.getId()) {
                        toggleRow(i);
                    }
                }
                break;
        }
    }

    private void toggleRow(int row) {
        // A row opens when its panel is not visible; its chart is fetched only on opening, and
        // loadRange fetches it again only while it stays open.
        boolean open = panels[row].getVisibility() != View.VISIBLE;
        panels[row].setVisibility(open ? View.VISIBLE : View.GONE);
        arrows[row].setImageResource(open ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        if (open) {
            getStatistics(row);
        }
    }

    private String startDate() {
        return dayFormat.format(start.getTime());
    }

    private String endDate() {
        // start is cloned so it stays unchanged. One range later minus one day is the last day: a
        // Monday start ends on the next Sunday, and a start on the 1st ends on that month's last
        // day.
        Calendar end = (Calendar) start.clone();
        end.add(getRangeField(), 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        return dayFormat.format(end.getTime());
    }

    /**
     * Shows the range and loads its averages and the charts of the open rows.
     */
    private void loadRange() {
        // Both bounds are recomputed from start here, so the label matches the requests that
        // follow.
        tvDate.setText(getString(R.string.format_report_range, startDate(), endDate()));
        getReportAverage();
        // Closed rows are not fetched now; they load on their next opening, for the range current
        // at that time.
        for (int i = 0; i < panels.length; i++) {
            if (panels[i].getVisibility() == View.VISIBLE) {
                getStatistics(i);
            }
        }
    }

    private void getReportAverage() {
        composite(RetrofitHelper.create(DataApi.class).getReportAverage(startDate(), endDate(), UserModel.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<WeeklyReportAverage>>(this) {
                    @Override
                    public void onSuccess(BaseBean<WeeklyReportAverage> bean) {
                        WeeklyReportAverage average = bean.getData();
                        // No data leaves the previous chart in place.
                        if (average == null) {
                            return;
                        }
                        // The order matches ITEM_TITLES, so entry i is labelled with title i; the
                        // cast narrows getJzNum to float like the other values.
                        float[] values = {average.getYdNum(), average.getFydNum(), average.getDzNum(), average.getEyeNum(),
                                (float) average.getJzNum(), average.getOutNum(), average.getLuxNum(), average.getSportNum()};
                        ArrayList<BarEntry> entries = new ArrayList<>();
                        for (int i = 0; i < values.length; i++) {
                            entries.add(new BarEntry(i, values[i]));
                        }
                        BarDataSet set = new BarDataSet(entries, "");
                        set.setColor(getResources().getColor(R.color.public_txt_color_417ffe));
                        chart.setData(new BarData(set));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the averages request closes the refresh header, on error or on
                        // completion; the row requests never touch it.
                        srl.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl.onFinishFreshAndLoad();
                    }
                }));
    }

    private Observable<BaseBean<List<WeeklyReportLowCoverage>>> statistics(int row, String startDate, String endDate) {
        // Maps a row index to its endpoint in ROW_IDS order; index 7 and any other value fall to
        // the step endpoint. Every endpoint returns the same list type, so one callback serves all
        // rows.
        DataApi api = RetrofitHelper.create(DataApi.class);
        String userId = UserModel.getToken();
        switch (row) {
            case 0:
                return api.getReportNormalReading(startDate, endDate, userId);
            case 1:
                return api.getReportUnNormalReading(startDate, endDate, userId);
            case 2:
                return api.getReportElectronicEquipment(startDate, endDate, userId);
            case 3:
                return api.getReportLowCoverage(startDate, endDate, userId);
            case 4:
                return api.getReportCervical(startDate, endDate, userId);
            case 5:
                return api.getReportOutdoorsDuration(startDate, endDate, userId);
            case 6:
                return api.getReportOutdoorsLight(startDate, endDate, userId);
            default:
                return api.getReportOutdoorsStep(startDate, endDate, userId);
        }
    }

    private void getStatistics(final int row) {
        // row is captured so the answer is drawn in the chart of the row that asked for it.
        composite(statistics(row, startDate(), endDate())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<List<WeeklyReportLowCoverage>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<WeeklyReportLowCoverage>> bean) {
                        if (bean.getData() != null) {
                            showStatistics(row, bean.getData());
                        }
                    }
                }));
    }

    /**
     * One point (the step row: one bar) per day; the x labels are the days as MM-dd.
     */
    private void showStatistics(int row, final List<WeeklyReportLowCoverage> list) {
        int color = getResources().getColor(R.color.line_chart_color1);
        // Only the step row's chart is a BarChart; every other row draws a line.
        if (charts[row] instanceof LineChart) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each getData() string must parse as a float; entry i is the list's i-th element,
                // so the server's order sets the x order.
                entries.add(new Entry(i, Float.parseFloat(list.get(i).getData())));
            }
            LineDataSet set = new LineDataSet(entries, "");
            set.setColor(color);
            set.setCircleColor(color);
            set.setDrawValues(false);
            ((LineChart) charts[row]).setData(new LineData(set));
        } else {
            ArrayList<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                entries.add(new BarEntry(i, Float.parseFloat(list.get(i).getData())));
            }
            BarDataSet set = new BarDataSet(entries, "");
            set.setColor(color);
            set.setDrawValues(false);
            ((BarChart) charts[row]).setData(new BarData(set));
        }
        // The formatter is replaced on every load so it reads the list just drawn; substring(5)
        // drops the first five characters of getDateOrTime, and indexes outside the list get an
        // empty label.
        charts[row].getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int i = Math.round(value);
                return i >= 0 && i < list.size() ? list.get(i).getDateOrTime().substring(5) : "";
            }
        });
    }
}
