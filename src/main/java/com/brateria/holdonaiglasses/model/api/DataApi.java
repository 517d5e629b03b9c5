/*
 * Retrofit declarations for eye-use statistics, daily and ranged reports, chart data and health
 * analyses, plus account calls such as login, register and password reset. Statistics calls are
 * keyed by a userId string, and report calls add either dateStr or a startDate and endDate pair
 * whose format is left to the caller. Every call returns an RxJava Observable that sends nothing
 * until subscribed, and all but getCECToken unwrap a BaseBean envelope.
 */
package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.device.CervicalHeightBean;
import com.brateria.holdonaiglasses.model.device.DailyReportBean;
import com.brateria.holdonaiglasses.model.device.DetailsChartsBean;
import com.brateria.holdonaiglasses.model.device.LowCoverageBean;
import com.brateria.holdonaiglasses.model.device.MedalBean;
import com.brateria.holdonaiglasses.model.device.ModelDurationBean;
import com.brateria.holdonaiglasses.model.device.ReadingDurationBean;
import com.brateria.holdonaiglasses.model.device.UnNormalReadingBean;
import com.brateria.holdonaiglasses.model.device.ValidDateBean;
import com.brateria.holdonaiglasses.model.device.WeeklyReportAverage;
import com.brateria.holdonaiglasses.model.device.WeeklyReportLowCoverage;
import com.brateria.holdonaiglasses.model.mine.CECTokenBean;
import com.brateria.holdonaiglasses.model.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only getCECToken's path begins with "/", so it resolves against the host root while every other
 * path here resolves under the base URL's path.
 */
public interface DataApi {


    @GET("data/sysGlassesStatics/medalOfHonor")
    Observable<BaseBean<MedalBean>> getMedalData(@Query("userId") String userId);

    @GET("data/report/dayReport")
    Observable<BaseBean<DailyReportBean>> getDailyReport(@Query("dateStr") String dateStr, @Query("userId") String userId);

    /**
     * Takes the same dateStr and userId as getDailyReport but returns a list of ValidDateBean
     * instead of a single report.
     */
    @GET("data/report/listMonthDaysFlag")
    Observable<BaseBean<List<ValidDateBean>>> getDailyValidDate(@Query("dateStr") String dateStr, @Query("userId") String userId);

    /**
     * Takes a date range like the report calls below but returns one WeeklyReportAverage, not a
     * list.
     */
    @GET("data/report/healthyEyesMonth")
    Observable<BaseBean<WeeklyReportAverage>> getReportAverage(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);

    /**
     * This and the next seven calls share one signature and all parse into a list of
     * WeeklyReportLowCoverage, so only the path tells their data apart. A wrong path still parses
     * and shows the wrong series.
     */
    @GET("data/report/jzStatistics")
    Observable<BaseBean<List<WeeklyReportLowCoverage>>> getReportCervical(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);

    @GET("data/report/closeReadingStatistics")
    Observable<BaseBean<List<WeeklyReportLowCoverage>>> getReportLowCoverage(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);

    @GET("data/report/outdoorStatistics")
    Observable<BaseBean<List<WeeklyReportLowCoverage>>> getReportOutdoorsDuration(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);

    @GET("data/report/stepNumStatistics")
    Observable<BaseBean<List<WeeklyReportLowCoverage>>> getReportOutdoorsStep(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);

    @GET("data/report/lightStatistics")
    Observable<BaseBean<List<WeeklyReportLowCoverage>>> getReportOutdoorsLight(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);

    @GET("data/report/electronicStatistics")
    Observable<BaseBean<List<WeeklyReportLowCoverage>>> getReportElectronicEquipment(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);

    @GET("data/report/unusualReadingStatistics")
    Observable<BaseBean<List<WeeklyReportLowCoverage>>> getReportUnNormalReading(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);

    @GET("data/report/normalReadingStatistics")
    Observable<BaseBean<List<WeeklyReportLowCoverage>>> getReportNormalReading(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("userId") String userId);


    /**
     * The current-statistics calls take only userId. getUnNormalReading and getElectronicEquipment
     * parse different paths into the same UnNormalReadingBean.
     */
    @GET("data/sysGlassesStaticsV2/julyy")
    Observable<BaseBean<LowCoverageBean>> getLowCoverage(@Query("userId") String userId);

    @GET("data/sysGlassesStaticsV2/fzcyd")
    Observable<BaseBean<UnNormalReadingBean>> getUnNormalReading(@Query("userId") String userId);

    @GET("data/sysGlassesStaticsV2/dzsb")
    Observable<BaseBean<UnNormalReadingBean>> getElectronicEquipment(@Query("userId") String userId);

    /**
     * Returns a bare Integer inside BaseBean, as do getAnverageLight and
     * getWithEyeLowCoverageDuration; getHealthScore returns a Double instead.
     */
    @GET("data/sysGlassesStaticsV2/zcyd")
    Observable<BaseBean<Integer>> getNormalReadingDuration(@Query("userId") String userId);

    @GET("data/sysGlassesStaticsV2/jzfd")
    Observable<BaseBean<CervicalHeightBean>> getCervicalHeight(@Query("userId") String userId);

    @GET("data/sysGlassesStatics/avgLight")
    Observable<BaseBean<Integer>> getAnverageLight(@Query("userId") String userId);

    @GET("data/sysGlassesStatics/healthyStateStatic")
    Observable<BaseBean<Double>> getHealthScore(@Query("userId") String userId);

    /**
     * The same endpoint and arguments are parsed as an Integer here and as a ReadingDurationBean
     * in the next call, so the caller must pick the method whose type fits the reply for the flag
     * it sends.
     */
    @GET("data/sysGlassesStatics/withEyeHealthStatic")
    Observable<BaseBean<Integer>> getWithEyeLowCoverageDuration(@Query("userId") String userId, @Query("flag") int flag);

    @GET("data/sysGlassesStatics/withEyeHealthStatic")
    Observable<BaseBean<ReadingDurationBean>> getWithEyeReadingDuration(@Query("userId") String userId, @Query("flag") int flag);

    @GET("data/sysGlassesStatics/readingModelStatic")
    Observable<BaseBean<List<ModelDurationBean>>> getWithEyeModelDuration(@Query("userId") String userId);

    /**
     * Every chart call parses into DetailsChartsBean, and only getChartsReadingDuration also takes
     * a flag.
     */
    @GET("data/sysGlassesStaticsGraph/v2/graphicsCloseTheEye")
    Observable<BaseBean<DetailsChartsBean>> getChartsLowCoverageDuration(@Query("userId") String userId);

    /**
     * The health-analysis calls for outdoor time, steps and outdoor light each return a String and
     * take a flag alongside userId.
     */
    @GET("data/sysGlassesStatics/eyeHealthAnalysisOutSportTime")
    Observable<BaseBean<String>> getHealthAnalyzeOutdoorsDuration(@Query("userId") String userId, @Query("flag") int flag);

    @GET("data/sysGlassesStaticsGraph/v2/graphicsOutSportTime")
    Observable<BaseBean<DetailsChartsBean>> getChartsOutdoorsDuration(@Query("userId") String userId);

    @GET("data/sysGlassesStatics/eyeHealthAnalysisSport")
    Observable<BaseBean<String>> getHealthAnalyzeStep(@Query("userId") String userId, @Query("flag") int flag);

    @GET("data/sysGlassesStaticsGraph/v2/graphicsSportStep")
    Observable<BaseBean<DetailsChartsBean>> getChartsStep(@Query("userId") String userId);

    @GET("data/sysGlassesStaticsGraph/v2/graphicsOutSportLux")
    Observable<BaseBean<DetailsChartsBean>> getChartsLight(@Query("userId") String userId);

    @GET("data/sysGlassesStatics/eyeHealthAnalysisOutLight")
    Observable<BaseBean<String>> getHealthAnalyzeOutdoorsLight(@Query("userId") String userId, @Query("flag") int flag);

    @GET("data/sysGlassesStaticsGraph/v2/graphicsElectronic")
    Observable<BaseBean<DetailsChartsBean>> getChartsElectronicDuration(@Query("userId") String userId);

    @GET("data/sysGlassesStaticsGraph/v2/graphicsReadingTime")
    Observable<BaseBean<DetailsChartsBean>> getChartsReadingDuration(@Query("userId") String userId, @Query("flag") int flag);

    @GET("data/sysGlassesStaticsGraph/v2/graphicsCervicalSpineRange")
    Observable<BaseBean<DetailsChartsBean>> getChartsCervical(@Query("userId") String userId);


    /**
     * Sends the phone number as a single form field. DeviceApi declares the same call with the
     * same path.
     */
    @FormUrlEncoded
    @POST("glasses/app/fastLogin")
    Observable<BaseBean<UserInfo>> phoneLogin(@Field("phone") String phone);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("glasses/app/login")
    Observable<BaseBean<UserInfo>> login(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("glasses/app/register")
    Observable<BaseBean<Object>> register(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("glasses/app/user/modifyPass")
    Observable<BaseBean<Object>> resetPwd(@Body RequestBody requestBody);

    /**
     * The result is a plain CECTokenBean rather than a BaseBean, so no envelope applies. org and
     * app fill the first two path segments, and the leading slash makes the path resolve from the
     * host root, ignoring any path in the base URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/{orgName}/{appName}/token")
    Observable<CECTokenBean> getCECToken(@Path("orgName") String org, @Path("appName") String app,@Body RequestBody body);


}
