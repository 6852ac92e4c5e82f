package com.hqf.app.common.app;

import org.greenrobot.eventbus.EventBus;

public class EventBusCore {
  public static final String USER_INFO_UPLOAD_UI = "userInfoUploadUI";

  public static void postUserInfoUploadUI() { EventBus.getDefault().post(USER_INFO_UPLOAD_UI); }
}
