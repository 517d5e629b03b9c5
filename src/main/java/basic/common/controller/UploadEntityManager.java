package basic.common.controller;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传进度表：按id记录上传百分比
 */
public class UploadEntityManager {
    private static UploadEntityManager instance;
    private final Map<Long, Integer> percents = new HashMap<>();

    public static synchronized UploadEntityManager getInstance() {
        if (instance == null) {
            instance = new UploadEntityManager();
        }
        return instance;
    }

    /**
     * An id with no upload in progress gives 100 (nothing left to show).
     */
    public synchronized int getUploadingPercent(long id) {
        Integer percent = percents.get(id);
        return percent == null ? 100 : percent;
    }

    /**
     * 100 or more ends the upload and drops the id.
     */
    public synchronized void setUploadingPercent(long id, int percent) {
        if (percent >= 100) {
            percents.remove(id);
        } else {
            percents.put(id, percent);
        }
    }
}
