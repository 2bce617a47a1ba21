/*
 * Appends to a Path two cubic Bézier curves that approximate a semicircle whose diameter runs from
 * the start point to the end point. The curves continue from the path's current point, so the
 * caller should already be at pointStart. A shared x means a vertical chord; any other pair is
 * drawn as a horizontal chord bulging along y.
 */
package com.fenlazo.bicycle.utils;

import android.graphics.Path;
import android.graphics.PointF;

public class DrawHelperUtils {

    /**
     * 用两段三次贝塞尔曲线从起点到终点画一个半圆
     * @param pointStart 起点
     * @param pointEnd 终点
     * @param holllowPath 要追加曲线的路径
     * @param isRight 选择半圆向哪一侧凸出
     */
    public static void drawPartCircle(PointF pointStart, PointF pointEnd, Path holllowPath, boolean isRight) {
        //两点连线中点
        PointF midPoint = new PointF();
        midPoint.set(pointStart.x + (pointEnd.x - pointStart.x) / 2, pointStart.y + (pointEnd.y - pointStart.y) / 2);
        //半径
        float radius = (float) Math.sqrt(Math.pow((midPoint.x - pointStart.x), 2) + Math.pow((midPoint.y - pointStart.y), 2));
        //c的值是半径*0.551915024494
        float c = radius * 0.551915024494f;

        // Example: start (0,0), end (0,100), isRight: radius 50 and c≈27.6, the curves pass
        // through (50,50) and end at (0,100), bulging to +x; going upward flips every sign.
        if (pointStart.x == pointEnd.x) {
            //上下方向画
            boolean reverse = pointEnd.y - pointStart.y > 0 ? true : false;
            if (isRight) {
                holllowPath.cubicTo(pointStart.x + (reverse ? c : -c), pointStart.y, midPoint.x + (reverse ? radius : -radius), midPoint.y - (reverse ? c : -c), midPoint.x + (reverse ? radius : -radius), midPoint.y);
                holllowPath.cubicTo(midPoint.x + (reverse ? radius : -radius), midPoint.y + (reverse ? c : -c), pointEnd.x + (reverse ? c : -c), pointEnd.y, pointEnd.x, pointEnd.y);
            } else {
                // Mirror of the branch above, bulging to the other side in x.
                holllowPath.cubicTo(pointStart.x - (reverse ? c : -c), pointStart.y, midPoint.x - (reverse ? radius : -radius), midPoint.y - (reverse ? c : -c), midPoint.x - (reverse ? radius : -radius), midPoint.y);
                holllowPath.cubicTo(midPoint.x - (reverse ? radius : -radius), midPoint.y + (reverse ? c : -c), pointEnd.x - (reverse ? c : -c), pointEnd.y, pointEnd.x, pointEnd.y);
            }

        } else {
            //左右方向画
            boolean reverse = pointEnd.x - pointStart.x > 0 ? true : false;
            if (isRight) {
                // Example: start (0,0), end (100,0): the curves pass through (50,-50) and end at
                // (100,0), bulging to -y; the else branch bulges to +y.
                holllowPath.cubicTo(pointStart.x, pointStart.y - (reverse ? c : -c), midPoint.x - (reverse ? c : -c), midPoint.y - (reverse ? radius : -radius), midPoint.x, midPoint.y - (reverse ? radius : -radius));
                holllowPath.cubicTo(midPoint.x + (reverse ? c : -c), midPoint.y - (reverse ? radius : -radius), pointEnd.x, pointEnd.y - (reverse ? c : -c), pointEnd.x, pointEnd.y);
            } else {
                holllowPath.cubicTo(pointStart.x, pointStart.y + (reverse ? c : -c), midPoint.x - (reverse ? c : -c), midPoint.y + (reverse ? radius : -radius), midPoint.x, midPoint.y + (reverse ? radius : -radius));
                holllowPath.cubicTo(midPoint.x + (reverse ? c : -c), midPoint.y + (reverse ? radius : -radius), pointEnd.x, pointEnd.y + (reverse ? c : -c), pointEnd.x, pointEnd.y);
            }

        }
    }

}
