/*
 * Permissions the app can request, each mapped to its Android permission name; PermissionManager
 * converts between these values and the name strings the platform uses.
 */
package basic.common.controller;

/**
 * 应用申请的权限
 */
public interface IPermissionEnum {

    enum PERMISSION {
        ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
        BLUETOOTH_SCAN("android.permission.BLUETOOTH_SCAN"),
        BLUETOOTH_CONNECT("android.permission.BLUETOOTH_CONNECT");

        private final String permission;

        PERMISSION(String permission) {
            this.permission = permission;
        }

        public String getPermission() {
            return permission;
        }

        /**
         * Returns null for a name that is not listed here.
         */
        public static PERMISSION fromPermission(String permission) {
            // Linear search with an exact, case-sensitive match; a null name matches nothing,
            // since equals is called on the stored name.
            for (PERMISSION p : values()) {
                if (p.permission.equals(permission)) {
                    return p;
                }
            }
            return null;
        }
    }
}
