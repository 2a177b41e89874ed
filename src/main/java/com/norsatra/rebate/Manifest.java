/*
 * Exposes the package-scoped JPush message permission name as a constant.
 */
package com.norsatra.rebate;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.norsatra.rebate.permission.JPUSH_MESSAGE";
    }
}
