/*
 * Maps numeric server response codes to localized message strings read from the app's resources.
 * The table is a static field that the constructor fills, so every construction rebuilds the
 * shared table, including the throwaway ones in getErrorHite and isInMap. getInstance lazily
 * creates one shared instance.
 */
package basic.common.util;

import basic.common.widget.application.LXApplication;

import com.brateria.holdonaiglasses.R;

import java.util.HashMap;

public class ServerCodeUtil {
    private static ServerCodeUtil mInstance;
    private final static String TAG = ServerCodeUtil.class.getSimpleName();
    /**
     * Shared by all instances. Messages follow the app's locale at the time the last instance was
     * built.
     */
    private static HashMap<Integer,String> errorCodeMap;

    /**
     * 获取全局唯一实例
     */
    public static ServerCodeUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ServerCodeUtil();
        }
        return mInstance;
    }


    /**
     * 构造时初始化错误码表
     */
    public ServerCodeUtil() {
        // This must be assigned before initData runs, because initData clears and fills this
        // field.
        errorCodeMap = new HashMap<>();
        initData();
    }
    public String getErrorHite(int code){
        if(errorCodeMap ==null){
            // The new instance is discarded; only its constructor's side effect of refilling the
            // static map is needed.
            new ServerCodeUtil();
        }
        // Unknown codes and codes mapped to an empty string both give "". For example, 404 returns
        // "" while 1004 returns the wrong user name or password message.
        String errorMsg = StrUtil.isNotEmpty(errorCodeMap.get(code)) ? errorCodeMap.get(code):"";
        return errorMsg;
    }
    public boolean isInMap(int code){
        if(errorCodeMap ==null){
            new ServerCodeUtil();
        }
        // This checks only whether the key is present, so a code mapped to an empty string still
        // counts, unlike in getErrorHite.
        if(errorCodeMap.containsKey(code)){
            return true;
        }else {
            return false;
        }
    }
    private void initData(){
        // Clearing first keeps the table to exactly the codes listed below.
        errorCodeMap.clear();
        //服务器返回请求成功！
        errorCodeMap.put(200,LXApplication.getInstance().getString(R.string.success));
        //系统错误
        errorCodeMap.put(500,LXApplication.getInstance().getString(R.string.System_error));
        //参数错误
        errorCodeMap.put(1001,LXApplication.getInstance().getString(R.string.Parameter_error));
        //缺少参数
        errorCodeMap.put(1002,LXApplication.getInstance().getString(R.string.Missing_parameters));
        //用户不存在
        errorCodeMap.put(1003,LXApplication.getInstance().getString(R.string.User_does_not_exist));
        //用户名或密码错误
        errorCodeMap.put(1004,LXApplication.getInstance().getString(R.string.Wrong_user_name_or_password));
        //账号被禁用
        errorCodeMap.put(1005,LXApplication.getInstance().getString(R.string.Account_disabled));
        //用户已存在
        errorCodeMap.put(1006,LXApplication.getInstance().getString(R.string.User_already_exists));
        //用户已绑定设备
        errorCodeMap.put(1007,LXApplication.getInstance().getString(R.string.User_bound_device));
        //该设备已被用户绑定
        errorCodeMap.put(1008,LXApplication.getInstance().getString(R.string.The_device_has_been_bound_to_a_user));
        //用户未绑定设备
        errorCodeMap.put(1009,LXApplication.getInstance().getString(R.string.User_unbound_device));
        //用户解除绑定的设备与当前绑定设备不一致
        errorCodeMap.put(1010,
                LXApplication.getInstance().getString(R.string.The_device_unbound_by_the_user_is_inconsistent_with_the_currently_bound_device));
        // 验证码或邮箱错误
        errorCodeMap.put(1011,
                LXApplication.getInstance().getString(R.string.The_verification_code_or_mailbox_is_invalid));
        // 验证码已过期
        errorCodeMap.put(1012,
                LXApplication.getInstance().getString(R.string.The_verification_code_has_expired));
    }
}
