// Stand-in for the NetEase IM SDK's route tracer (com.netease.nimlib: not in the served 3.2.0): this host may send no probes, so every trace reports that.
package com.netease.nimlib.net.trace;

public class TraceRoute {
    /** A trace's outcome: a() the code (0 for a finished trace), b() its text. */
    public static class Result {
        private final int code;
        private final String message;

        public Result(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int a() {
            return code;
        }

        public String b() {
            return message;
        }
    }

    /** Traces the route to host; here no probe may leave the machine. */
    public Result a(String host, boolean ipv6) {
        return new Result(-1, "trace route to " + host + " unavailable: no probes leave this host");
    }
}
