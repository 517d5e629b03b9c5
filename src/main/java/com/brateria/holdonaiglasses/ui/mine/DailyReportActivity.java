/*
 * Loads one day's report for the signed-in user into the eight item rows and the total, and lets
 * the user pick another day from a calendar. dateStr carries the chosen day. initView seeds it
 * from the calendar's selected day, a clicked calendar day replaces it, and getDailyReport reads
 * it for both the date label and the request, as a pull-to-refresh does too. Opening the picker or
 * paging its month asks the server which days of that month have uploads, and getValidDate turns
 * the answer into calendar marks. Both requests run on the io scheduler and deliver on the main
 * thread, so their callbacks can touch views directly.
 */
package com.brateria.holdonaiglasses.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataActivity;
import basic.common.model.BaseBean;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitHelper;
import basic.common.widget.view.CustomHeader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.liaoinstan.springview.widget.SpringView;
import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.api.DataApi;
import com.brateria.holdonaiglasses.model.device.DailyReportBean;
import com.brateria.holdonaiglasses.model.device.ValidDateBean;
import com.brateria.holdonaiglasses.model.manager.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * One day's report: eight items, each with its value, a bar and a score out of 100 (the bars share
 * the 0-100 axis), and the total score. The date row opens a calendar whose days with uploads are
 * marked; picking a day shows it.
 */
public class DailyReportActivity extends BaseDataActivity {

    @BindView(R.id.simpleTitle)
    TextView simpleTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.light_progress)
    ProgressBar lightProgress;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.tv_light_score)
    TextView tvLightScore;
    @BindView(R.id.normal_reading_progress)
    ProgressBar normalReadingProgress;
    @BindView(R.id.tv_normal_reading)
    TextView tvNormalReading;
    @BindView(R.id.tv_normal_reading_score)
    TextView tvNormalReadingScore;
    @BindView(R.id.step_num_progress)
    ProgressBar stepNumProgress;
    @BindView(R.id.tv_step_num)
    TextView tvStepNum;
    @BindView(R.id.tv_step_num_score)
    TextView tvStepNumScore;
    @BindView(R.id.outdoors_duration_progress)
    ProgressBar outdoorsDurationProgress;
    @BindView(R.id.tv_outdoors_duration)
    TextView tvOutdoorsDuration;
    @BindView(R.id.tv_outdoors_duration_score)
    TextView tvOutdoorsDurationScore;
    @BindView(R.id.light_duration_progress)
    ProgressBar lightDurationProgress;
    @BindView(R.id.tv_light_duration)
    TextView tvLightDuration;
    @BindView(R.id.tv_light_duration_score)
    TextView tvLightDurationScore;
    @BindView(R.id.low_coverage_progress)
    ProgressBar lowCoverageProgress;
    @BindView(R.id.tv_low_coverage)
    TextView tvLowCoverage;
    @BindView(R.id.tv_low_coverage_score)
    TextView tvLowCoverageScore;
    @BindView(R.id.cervical_progress)
    ProgressBar cervicalProgress;
    @BindView(R.id.tv_cervical)
    TextView tvCervical;
    @BindView(R.id.tv_cervical_score)
    TextView tvCervicalScore;
    @BindView(R.id.succession_progress)
    ProgressBar successionProgress;
    @BindView(R.id.tv_succession)
    TextView tvSuccession;
    @BindView(R.id.tv_succession_score)
    TextView tvSuccessionScore;
    @BindView(R.id.tv_axis0)
    TextView tvAxis0;
    @BindView(R.id.tv_axis1)
    TextView tvAxis1;
    @BindView(R.id.tv_axis2)
    TextView tvAxis2;
    @BindView(R.id.tv_axis3)
    TextView tvAxis3;
    @BindView(R.id.tv_axis4)
    TextView tvAxis4;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.nslview)
    NestedScrollView nslview;
    @BindView(R.id.srl)
    SpringView srl;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.ll_date_picker)
    LinearLayout llDatePicker;
    @BindView(R.id.ll_axis)
    LinearLayout llAxis;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * The shown day as yyyy-MM-dd, the form dayReport takes.
     */
    private String dateStr;

    /**
     * Returns null; the visible title is put on simpleTitle in initView instead.
     */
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
        // The layout must be set before ButterKnife.bind, and bind must run before initView, which
        // reads the bound views.
        setContentView(R.layout.activity_daily_report);
        StatusBarCompat.translucentStatusBar(this, true);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        UiUtil.setCommonTopBarHeight(headerLayout);
        setDefaultBack();
        simpleTitle.setText(getString(R.string.report_daily_title));

        // A pull down from the top reloads the shown day; onLoadmore is empty, so nothing loads
        // from below.
        srl.setType(SpringView.Type.FOLLOW);
        srl.setGive(SpringView.Give.TOP);
        srl.setHeader(new CustomHeader(DailyReportActivity.this));
        srl.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getDailyReport();
            }

            @Override
            public void onLoadmore() {

            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // showMonth runs for every selection, so the year and month labels track the
                // calendar even when the report is not reloaded.
                showMonth(calendar.getYear(), calendar.getMonth());
                // Only a day the user picked closes the calendar and loads that day.
                if (isClick) {
                    llDatePicker.setVisibility(View.GONE);
                    // dateStr must be set before getDailyReport, which reads it for both the label
                    // and the request.
                    dateStr = formatDay(calendar);
                    getDailyReport();
                }
            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Paging to another month refreshes the labels and fetches that month's upload
                // marks; the shown report stays on dateStr.
                showMonth(year, month);
                getValidDate(year, month);
            }
        });

        // Starts on whatever day the calendar has selected when set up, loads that day's report
        // and shows its month; no marks are fetched until the picker opens or the month changes.
        Calendar today = calendarView.getSelectedCalendar();
        dateStr = formatDay(today);
        showMonth(today.getYear(), today.getMonth());
        getDailyReport();
    }

    private static String formatDay(Calendar calendar) {
        // Zero-pads to yyyy-MM-dd using the calendar's month number as it is, so month 3 and day 5
        // become "03" and "05". Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    private void showMonth(int year, int month) {
        // Plain numbers without padding, so month 3 shows as "3".
        tvYear.setText(String.valueOf(year));
        tvMonth.setText(String.valueOf(month));
    }

    @OnClick(R.id.ll_date)
    public void onViewClicked(View view) {
        // The date row toggles the picker; only opening it fetches marks, for the month of the
        // calendar's selected day.
        if (llDatePicker.getVisibility() == View.VISIBLE) {
            llDatePicker.setVisibility(View.GONE);
        } else {
            llDatePicker.setVisibility(View.VISIBLE);
            Calendar shown = calendarView.getSelectedCalendar();
            getValidDate(shown.getYear(), shown.getMonth());
        }
    }

    private void getDailyReport() {
        // The label changes before the request, so it shows the new day even if loading fails or
        // returns no data; in that case the rows keep the previous values.
        tvDate.setText(dateStr);
        composite(RetrofitHelper.create(DataApi.class).getDailyReport(dateStr, UserModel.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<DailyReportBean>>(DailyReportActivity.this) {
                    @Override
                    public void onSuccess(BaseBean<DailyReportBean> bean) {
                        if (bean.getData() != null) {
                            // A null body leaves every row untouched rather than clearing it.
                            showReport(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh header is closed on error and on completion, so it stops
                        // either way; onSuccess leaves closing it to onComplete, which follows it.
                        super.onError(e);
                        srl.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl.onFinishFreshAndLoad();
                    }
                }));
    }

    private void showReport(DailyReportBean report) {
        // Each getVarN pairs with getVarNScore; var1 feeds the light row and var8 the succession
        // row, in the layout's row order.
        showItem(lightProgress, tvLight, tvLightScore, report.getVar1(), report.getVar1Score());
        showItem(normalReadingProgress, tvNormalReading, tvNormalReadingScore, report.getVar2(), report.getVar2Score());
        showItem(stepNumProgress, tvStepNum, tvStepNumScore, report.getVar3(), report.getVar3Score());
        showItem(outdoorsDurationProgress, tvOutdoorsDuration, tvOutdoorsDurationScore, report.getVar4(), report.getVar4Score());
        showItem(lightDurationProgress, tvLightDuration, tvLightDurationScore, report.getVar5(), report.getVar5Score());
        showItem(lowCoverageProgress, tvLowCoverage, tvLowCoverageScore, report.getVar6(), report.getVar6Score());
        showItem(cervicalProgress, tvCervical, tvCervicalScore, report.getVar7(), report.getVar7Score());
        showItem(successionProgress, tvSuccession, tvSuccessionScore, report.getVar8(), report.getVar8Score());
        tvScore.setText(formatScore(report.getSumScore()));
    }

    private void showItem(ProgressBar progress, TextView value, TextView score, int itemValue, double itemScore) {
        // The bar takes an int, so the score is rounded: 87.46 fills 87 of the bar while its text
        // reads "87.5". The value is shown as a bare integer with no unit.
        progress.setProgress((int) Math.round(itemScore));
        value.setText(String.valueOf(itemValue));
        score.setText(formatScore(itemScore));
    }

    private static String formatScore(double score) {
        // One decimal with a dot as separator; 87.46 gives "87.5" and 100 gives "100.0".
        return String.format(Locale.US, "%.1f", score);
    }

    /**
     * Marks the days of the month that have uploads.
     */
    private void getValidDate(int year, int month) {
        // The month is sent zero-padded as yyyy-MM, the same form as the first seven characters of
        // formatDay's output.
        composite(RetrofitHelper.create(DataApi.class).getDailyValidDate(String.format(Locale.US, "%04d-%02d", year, month), UserModel.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<List<ValidDateBean>>>(DailyReportActivity.this) {
                    @Override
                    public void onSuccess(BaseBean<List<ValidDateBean>> bean) {
                        // With no data the marks already on the calendar stay as they are.
                        if (bean.getData() == null) {
                            return;
                        }
                        Map<String, Calendar> marks = new HashMap<>();
                        for (ValidDateBean validDate : bean.getData()) {
                            // Only entries whose flag is 1 get a mark; all others are skipped.
                            if (validDate.getFlag() == 1) {
                                // getDate() must hold three numbers split by '-'; parseInt turns
                                // "03" into 3, matching the unpadded numbers the calendar uses.
                                String[] ymd = validDate.getDate().split("-");
                                Calendar day = new Calendar();
                                day.setYear(Integer.parseInt(ymd[0]));
                                day.setMonth(Integer.parseInt(ymd[1]));
                                day.setDay(Integer.parseInt(ymd[2]));
                                day.setSchemeColor(getResources().getColor(R.color.public_txt_color_417ffe));
                                day.setScheme(getString(R.string.report_has_data));
                                // Each day is keyed by its own toString(), so a date listed twice
                                // yields a single mark.
                                marks.put(day.toString(), day);
                            }
                        }
                        // The whole month's marks are handed to the calendar in one call after the
                        // loop.
                        calendarView.setSchemeDate(marks);
                    }
                }));
    }
}
