/*
 * Evaluates a quadratic Bezier curve at t by weighting P0, P1 and P2 with (1-t)², 2t(1-t) and t²,
 * so t=0.5 gives (P0+2P1+P2)/4.
 */
package app.billing;

import android.graphics.PointF;

public class BezierUtils {
    // 二次贝赛尔曲线
    // P0，P2为起点和终点，P1为控制点
    public static PointF quadraticBezierPoint(float t, PointF P0, PointF P1, PointF P2) {
        PointF point = new PointF();
        float temp = 1 - t;
        point.x = temp * temp * P0.x + 2 * t * temp * P1.x + t * t * P2.x;
        point.y = temp * temp * P0.y + 2 * t * temp * P1.y + t * t * P2.y;
        return point;
    }

}
