package com.brateria.holdonaiglasses.contact;

import basic.common.widget.view.selectphoto.entity.ImageBean;

import java.util.List;

/**
 * 选择图片回调
 */
public interface SelectPicCallBack {
    /**
     * 预览选择的图片
     */
    void onPreview(List<ImageBean> list);
}
