package basic.common.widget.view.selectphoto.entity;

/**
 * A picture picked for preview (SelectPicCallBack.onPreview).
 */
public class ImageBean {
}
