/*
 * Holds one custom JPush message permission name as a string constant.
 */
package com.fenrelia.meishuihu.sdk360;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.fenrelia.meishuihu.sdk360.permission.JPUSH_MESSAGE";
    }
}
