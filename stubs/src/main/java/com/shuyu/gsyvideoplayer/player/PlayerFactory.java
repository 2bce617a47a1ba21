// Stand-in for GSYVideoPlayer's kernel factory (com.shuyu.gsyvideoplayer is not served).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManagerClass;

    public static void setPlayManager(Class<? extends IPlayerManager> managerClass) {
        playManagerClass = managerClass;
    }

    /** A new kernel of the class set, the ijk one by default. */
    public static IPlayerManager getPlayManager() {
        if (playManagerClass != null) {
            try {
                return playManagerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return new IjkPlayerManager();
    }
}
