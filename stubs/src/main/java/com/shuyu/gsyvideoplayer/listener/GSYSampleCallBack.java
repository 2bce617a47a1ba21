// Stand-in for GSYVideoPlayer's empty callback base (com.shuyu.gsyvideoplayer is not served).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
}
