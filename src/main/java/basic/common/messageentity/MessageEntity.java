/*
 * Event bus message carrying one int code, which is 0 until set.
 */
package basic.common.messageentity;

/**
 * EventBus消息，messageCode取自MessageCode
 */
public class MessageEntity {
    private int messageCode;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }
}
