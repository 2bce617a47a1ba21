/*
 * ARouter calls inject with a WebViewActivity to copy the launch Intent's "title",
 * "needTranslucent" and "url" extras into its fields. An absent needTranslucent keeps the field's
 * current value. A null url is only logged under the "ARouter::" tag, and nothing else is done.
 */
package com.fenlazo.bicycle.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity) target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.needTranslucent = substitute.getIntent().getBooleanExtra("needTranslucent", substitute.needTranslucent);
    substitute.url = substitute.getIntent().getStringExtra("url");
    if (null == substitute.url) {
      Log.e("ARouter::", "The field 'url' is null, in class '" + WebViewActivity.class.getName() + "!");
    }
  }
}
