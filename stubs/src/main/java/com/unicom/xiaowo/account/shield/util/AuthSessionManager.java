// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): the open login page's controller.
package com.unicom.xiaowo.account.shield.util;

public class AuthSessionManager {
    /** What the login page lets the SDK do to it. */
    public interface PageController {
        void finishPage();

        void exitPage();
    }

    private static final AuthSessionManager INSTANCE = new AuthSessionManager();
    private PageController pageController;

    public static AuthSessionManager getInstance() {
        return INSTANCE;
    }

    public PageController getPageController() {
        return pageController;
    }

    public void setPageController(PageController controller) {
        pageController = controller;
    }

    public void clearPageController() {
        pageController = null;
    }
}
