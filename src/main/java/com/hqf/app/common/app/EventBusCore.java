/*
 * Posts one fixed string on the default EventBus to signal that user info changed.
 */
package com.hqf.app.common.app;

import org.greenrobot.eventbus.EventBus;

public class EventBusCore {
  public static final String USER_INFO_UPDATE_UI = "userInfoUpdateUI";

  public static void postUserInfoUpdateUI() { EventBus.getDefault().post(USER_INFO_UPDATE_UI); }
}
