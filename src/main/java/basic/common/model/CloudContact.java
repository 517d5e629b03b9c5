package basic.common.model;

import java.io.Serializable;

/**
 * 联系人（随Intent传递）
 */
public class CloudContact implements Serializable {
}
