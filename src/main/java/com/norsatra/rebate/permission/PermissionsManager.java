package com.norsatra.rebate.permission;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限管理: keeps the last result the system reported for each permission. The screens forward
 * every onRequestPermissionsResult here.
 */
public class PermissionsManager {

    private static PermissionsManager instance;

    private final Map<String, Permissions> states = new HashMap<>();

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Records each permission as GRANTED or DENIED from the result at the same index. A
     * permission without a result (an interrupted request gives empty arrays) is not recorded.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        int size = Math.min(permissions.length, grantResults.length);
        for (int i = 0; i < size; i++) {
            states.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED
                    ? Permissions.GRANTED : Permissions.DENIED);
        }
    }
}
