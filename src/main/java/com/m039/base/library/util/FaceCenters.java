/*
 * Finds a point that summarises the face midpoints of an image and scales it to fractions of the
 * image size. A return value of (-1, -1) from average marks "no faces", which getCenter turns into
 * null.
 */
package com.m039.base.library.util;

import android.graphics.PointF;

import com.m039.base.library.item.KImageInfo;

import java.util.ArrayList;
import java.util.List;

public class FaceCenters {

    public static PointF getFacesCenter(KImageInfo imageInfo) {
        // area of all faces centered
        List<PointF> points = new ArrayList<PointF>();

        if (imageInfo != null) {
            for (KImageInfo.KFace face : imageInfo.getFaces()) {
                PointF midPoint = face.getMidPoint();
                if (midPoint != null)
                    points.add(midPoint);
            }
        }

        return average(points.toArray(new PointF[points.size()]));
    }

    public static PointF getCenter(KImageInfo imageInfo) {
        PointF point = getFacesCenter(imageInfo);

        normalize(imageInfo, point);

        // Any point with both coordinates at or below zero becomes null, so a face whose centre is
        // at (0, 0) is treated the same as no faces.
        return (point.x <= 0 && point.y <= 0) ? null : point;
    }

    public static void normalize(KImageInfo imageInfo, PointF point) {
        if (imageInfo != null && point != null) {
            float w = imageInfo.getWidth();
            float h = imageInfo.getHeight();

            // When the width or height is not positive the point stays in pixels and is not
            // scaled.
            if (w > 0 && h > 0) {
                point.x /= w;
                point.y /= h;
            }
        }
    }

    /**
     * Not an arithmetic mean: each new point is averaged with the running result, so later points
     * weigh more. Example: (0,0), (4,4), (8,8) gives (0,0), then (2,2), then (5,5), while the true
     * mean is (4,4). An empty array returns (-1, -1).
     */
    public static PointF average(PointF[] points) {
        PointF sum = new PointF(-1, -1);

        if (points.length > 0) {
            sum.x = points[0].x;
            sum.y = points[0].y;
        }

        for (int i = 1; i < points.length; i++) {
            sum.x = (sum.x + points[i].x) / 2;
            sum.y = (sum.y + points[i].y) / 2;
        }

        return sum;
    }

}
