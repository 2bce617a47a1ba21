// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: the loader's failure.
package master.flame.danmaku.danmaku.loader;

/** Thrown when danmaku data can't be read. */
public class IllegalDataException extends Exception {
    public IllegalDataException(String message) {
        super(message);
    }

    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
