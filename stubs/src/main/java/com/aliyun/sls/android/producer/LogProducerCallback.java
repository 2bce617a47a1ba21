// Stand-in for the Aliyun log service producer (com.aliyun.sls is not served; a logging service): no log endpoint is reachable here, so it keeps the logs it is given.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
