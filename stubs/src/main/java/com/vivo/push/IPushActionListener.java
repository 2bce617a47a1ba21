// Stand-in for the vivo push SDK (com.vivo.push: not served; a push service): the result of a push switch request.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
