/*
 * Subclasses the JPush SDK's JCommonService without adding any members.
 */
package com.norsatra.rebate.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
