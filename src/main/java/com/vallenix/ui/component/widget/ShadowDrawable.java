/*
 * Drawable that paints a shape twice: first the full bounds with the base paint, then a shifted,
 * vertically inset rectangle with a solid or gradient front paint. setBounds derives both
 * rectangles, so it must run before draw, and shape chooses between rounded rectangles and
 * circles. Alpha and the color filter reach only the base paint.
 */
package com.vallenix.ui.component.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShadowDrawable extends Drawable{

    private Paint basePaint = new Paint();
    private RectF shadowRect;
    private int shadowSpread;
    private int shadowOffsetX;
    private int shadowOffsetY;
    private int[] colors;
    private int shape;
    private RectF bounds;
    private int radius;

    @Override
    public void draw(@NonNull Canvas canvas) {

        // A new front paint on each draw: one color fills solid, several form a horizontal
        // gradient, and a null array leaves the paint's default color.
        Paint frontPaint = new Paint();
         if (colors!=null){
            if (colors.length==1){
                frontPaint.setColor(colors[0]);
            }else {
                // The gradient spans the shadow rectangle's left to right edges at a single y, so
                // it varies only horizontally; the null positions space the colors evenly, and
                // CLAMP extends the end colors beyond the edges.
                frontPaint.setShader(new LinearGradient(shadowRect.left, shadowRect.height()/2, shadowRect.right, shadowRect.height()/2, colors, null, Shader.TileMode.CLAMP));
            }
        }

        frontPaint.setAntiAlias(true);
       // shape 1 draws rounded rectangles, any other value circles
       if (shape==1){
           canvas.drawRoundRect(bounds,radius,radius, basePaint);
           canvas.drawRoundRect(shadowRect,radius,radius,frontPaint);
       }else {
           // Each circle is centered in its rectangle, with a radius of half the shorter side.
           canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, basePaint);
           canvas.drawCircle(shadowRect.centerX(),shadowRect.centerY(),Math.min(shadowRect.width(),shadowRect.height())/2, frontPaint);
       }
    }

    @Override
    public void setAlpha(int alpha) {
        basePaint.setAlpha(alpha);
    }


    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.bounds = new RectF(left, top, right, bottom);
        // Shifts left by shadowOffsetX and up by shadowOffsetY, and trims shadowSpread from top
        // and bottom; bounds 0,0,100,50 with offsets 4 and 2 and spread 5 give -4,3,96,43.
        this.shadowRect = new RectF(left-shadowOffsetX, top+shadowSpread-shadowOffsetY, right-shadowOffsetX, bottom-shadowSpread-shadowOffsetY);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        //设置颜色滤镜
        basePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        //PixelFormat.OPAQUE 表示不透明；PixelFormat.TRANSPARENT 表示透明；PixelFormat.TRANSLUCENT 表示半透明；PixelFormat.UNKNOWN 表示未知。
        return PixelFormat.TRANSLUCENT;
    }


    /**
     * Defaults are a rounded-rectangle shape, radius 24, no offset or spread, and a single
     * transparent front color.
     */
    public static class Builder {
        private int shadowOffsetX = 0;
        private int shadowOffsetY = 0;
        private int shape = 1;
        private int shadowSpread = 0;
        private int shadowColor = Color.parseColor("#4d000000");
        private int radius = 24;
        private int[] colors;


        public Builder() {
            this.colors = new int[1];
            colors[0] = Color.TRANSPARENT;
        }

    }
}
