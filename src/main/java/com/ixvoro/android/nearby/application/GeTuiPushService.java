package com.ixvoro.android.nearby.application;

import com.igexin.sdk.PushService;

/**
 * The app's GeTui push service, named to PushManager.initialize so the SDK runs its push
 * connection in this service; messages themselves reach GetTuiIntentService.
 */
public class GeTuiPushService extends PushService {
}
