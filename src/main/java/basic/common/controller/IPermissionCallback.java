package basic.common.controller;

/**
 * 权限请求结果回调
 */
public interface IPermissionCallback {
    /**
     * @return true 表示已处理，不再交给下一个回调
     */
    boolean dealPermissionsRequest(int requestCode, IPermissionEnum.PERMISSION[] permissions, boolean[] grantResults);
}
