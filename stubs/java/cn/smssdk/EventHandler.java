// Stand-in for SMSSDK (cn.smssdk): receives the results of SMSSDK requests.
package cn.smssdk;

public class EventHandler {

    /**
     * event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: details on
     * success, the Throwable on error.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
