// Stand-in for the Aliyun log service producer (com.aliyun.sls is not served; a logging service): no log endpoint is reachable here, so it keeps the logs it is given.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps every log it is given, up to the config's persistent log count (the oldest go first),
 * and with persistence on appends each as a JSON line to the persistent file.
 */
public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final List<Log> kept = new ArrayList<>();

    public LogProducerClient(LogProducerConfig config) {
        this(config, null);
    }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        return addLog(log, 0);
    }

    public synchronized LogProducerResult addLog(Log log, int flush) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        kept.add(log);
        while (kept.size() > Math.max(1, config.persistentMaxLogCount)) {
            kept.remove(0);
        }
        if (config.persistent == 1 && config.persistentFilePath != null) {
            JSONObject line = new JSONObject();
            try {
                line.put("__time__", log.getLogTime());
                for (Map.Entry<String, String> entry : log.getContent().entrySet()) {
                    line.put(entry.getKey(), entry.getValue());
                }
                try (FileWriter writer = new FileWriter(config.persistentFilePath, true)) {
                    writer.write(line.toString());
                    writer.write('\n');
                }
            } catch (Exception e) {
                return LogProducerResult.LOG_PRODUCER_PERSISTENT_ERROR;
            }
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    /** The logs kept, oldest first. */
    public synchronized List<Log> getKeptLogs() {
        return new ArrayList<>(kept);
    }

    public void destroyLogProducer() {
    }
}
