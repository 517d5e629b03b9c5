package basic.common.messageentity;

/**
 * EventBus消息码
 */
public class MessageCode {
    //设备已解绑
    public static final int ACTION_DEVICE_UNBIND_SEND = 1001;
}
