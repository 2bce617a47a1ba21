package lorlavex.yesoulmobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lorlavex.yesoulmobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lorlavex";
  public static final int VERSION_CODE = 41100;
  public static final String VERSION_NAME = "4.11.0";
  public static final long BUILD_TIME_MILLIS = 1650335490736L;

  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
  public static final String CHANNEL = "lorlavex";
  public static final String IM_PRO_APPKEY = "YOUR_IM_PRO_APPKEY";
  public static final String IM_TEST_APPKEY = "YOUR_IM_TEST_APPKEY";
  public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
  public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
}
