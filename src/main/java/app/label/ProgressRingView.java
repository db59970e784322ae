/*
 * Draws a two-part ring chart on a SurfaceView. drawProgress splits a full circle between two
 * counts in two colours and labels each arc with its percentage through drawLabel. The drawing
 * area is a square whose side is half the screen width minus a 20dp margin, and the ring is inset
 * by a quarter of that side. surfaceCreated fills the surface once. drawProgress locks the canvas,
 * keeps it in the canvas field so drawLabel can draw on it, and then posts it.
 */
package app.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import app.util.AppResources;
import app.util.ScreenUtils;

import com.lorveno.zhongjiulian.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressRingView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * This is the canvas locked by the current draw pass; drawLabel draws on it, so it is only
     * usable between lockCanvas and unlockCanvasAndPost.
     */
    public Canvas canvas;
    public SurfaceHolder holder;
    /**
     * The ring's inset from each edge of the square, a quarter of size.
     */
    public final float padding;
    /**
     * Side length in pixels of the square the ring is drawn in.
     */
    public final int size;

    public ProgressRingView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Screen width and density are cached in ScreenUtils and are read from the app resources
        // only while the cached values are still non-positive.
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        int screenWidth = ScreenUtils.screenWidth;
        if (ScreenUtils.screenDensity <= 0.0f) {
            ScreenUtils.screenDensity = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
        }
        // Example: a width of 1080 and density 3 give 20dp = (int) 60.5 = 60, so size = (1080 -
        // 60) / 2 = 510 and padding = 127.5.
        this.size = (screenWidth - ((int) ((20.0f * ScreenUtils.screenDensity) + 0.5f))) / 2;
        this.padding = ((float) this.size) / 4.0f;
        this.holder = getHolder();
        SurfaceHolder surfaceHolder = this.holder;
        Intrinsics.checkNotNull(surfaceHolder);
        // Registering this view as the holder's callback makes surfaceCreated run once the surface
        // exists.
        surfaceHolder.addCallback(this);
        setFocusable(true);
        setKeepScreenOn(true);
        setFocusableInTouchMode(true);
    }

    public void surfaceChanged(SurfaceHolder holder2, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(holder2, "holder");
    }

    public void surfaceCreated(SurfaceHolder holder2) {
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // Fills the whole surface with colour -1 so the first frame shows a plain background
        // before any progress is drawn.
        try {
            SurfaceHolder surfaceHolder = this.holder;
            if (surfaceHolder != null) {
                this.canvas = surfaceHolder.lockCanvas();
                Canvas canvas2 = this.canvas;
                Intrinsics.checkNotNull(canvas2);
                canvas2.drawColor(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            Canvas canvas3 = this.canvas;
            if (canvas3 != null) {
                SurfaceHolder surfaceHolder2 = this.holder;
                if (surfaceHolder2 != null) {
                    surfaceHolder2.unlockCanvasAndPost(canvas3);
                }
            }
            throw th;
        }
        Canvas canvas4 = this.canvas;
        if (canvas4 != null) {
            SurfaceHolder surfaceHolder3 = this.holder;
            if (surfaceHolder3 != null) {
                surfaceHolder3.unlockCanvasAndPost(canvas4);
            }
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder2) {
        Intrinsics.checkNotNullParameter(holder2, "holder");
    }

    // Draws a label next to the ring at the given angle (0..360, starting at the top)
    public final void drawLabel(String title, int number, Paint paint) {
        Paint paint2 = paint;
        Canvas canvas2 = this.canvas;
        if (canvas2 != null) {
            // r is the radius of the ring's centre line, size / 2 (integer division) minus
            // padding; for example, 255 - 127.5 = 127.5.
            float r = ((float) (this.size / 2)) - this.padding;
            // Each quarter of the circle has its own branch. The angle within that quarter is
            // converted to radians, and absolute values place the text right of centre for 0..180
            // and left of centre for 181..360. The text sits above centre in the first and last
            // quarters and below centre in the middle two. A number outside 0..360, or a null
            // canvas, draws nothing.
            if (number >= 0 && 90 >= number) {
                double angle = (((double) number) * 6.283185307179586d) / ((double) 360);
                float y1 = 30 + (((float) Math.cos(angle)) * r);
                // Example: number 45 with r = 127.5 gives x = 255 + 90.2 = 345.2 and y = 255 - |30
                // + 90.2| = 134.8; the added 30 lifts the text further above the ring.
                canvas2.drawText(title, (this.size / 2.0f) + Math.abs(r * ((float) Math.sin(angle)) * 1), ((float) (this.size / 2)) - Math.abs(y1), paint2);
            } else if (91 <= number && 180 >= number) {
                double angle2 = (((double) (number - 90)) * 6.283185307179586d) / ((double) 360);
                float cos = r * ((float) Math.cos(angle2));
                // The fixed 60 pushes the baseline downward, so the text is drawn at size / 2 plus
                // |60 + r * sin| below the centre.
                float sin = 60 + (r * ((float) Math.sin(angle2)));
                float f = this.size / 2.0f;
                int i = 1;
                float abs = f + Math.abs(cos * 1);
                float f2 = (float) (this.size / 2);
                if (sin >= 0.0f) {
                    i = -1;
                }
                canvas2.drawText(title, abs, f2 + Math.abs(sin * ((float) i)), paint2);
            } else if (181 <= number && 270 >= number) {
                double angle3 = (((double) (number - 180)) * 6.283185307179586d) / ((double) 360);
                float sin2 = r * ((float) Math.sin(angle3));
                // Same placement below the centre as the previous quarter, mirrored to the left of
                // centre.
                float cos2 = 60 + (r * ((float) Math.cos(angle3)));
                float x1 = (this.size / 2.0f) - Math.abs(sin2 * 1);
                float f3 = (float) (this.size / 2);
                canvas2.drawText(title, x1, f3 + Math.abs(cos2 * ((float) (cos2 >= 0.0f ? 1 : -1))), paint2);
            } else if (271 <= number && 360 >= number) {
                double angle4 = (((double) (number - 270)) * 6.283185307179586d) / ((double) 360);
                // In the top-left quarter, 60 is subtracted from the horizontal reach before the
                // text is moved left of centre.
                float cos3 = (r * ((float) Math.cos(angle4))) - 60;
                float sin3 = r * ((float) Math.sin(angle4));
                canvas2.drawText(title, (this.size / 2.0f) - Math.abs(cos3 * 1), ((float) (this.size / 2)) - Math.abs(sin3 * 1), paint2);
            }
        }
    }

    public final void drawProgress(int p1, int p2) {
        try {
            SurfaceHolder surfaceHolder = this.holder;
            if (surfaceHolder != null) {
                this.canvas = surfaceHolder.lockCanvas();
                Canvas canvas2 = this.canvas;
                Intrinsics.checkNotNull(canvas2);
                canvas2.drawColor(-1);
                Paint paint = new Paint();
                // Both arcs use this 30-pixel stroke.
                paint.setStrokeWidth(30.0f);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                int total = p2 + p1;
                // p1Rate is the first count's share of 360 degrees; for example, p1 = 1 and p2 = 3
                // give a total of 4 and a p1Rate of 90.
                float p1Rate = (((float) p1) * 360.0f) / ((float) total);
                Canvas canvas3 = this.canvas;
                Intrinsics.checkNotNull(canvas3);
                float f = this.padding;
                // The first arc starts at -90 (the top) and sweeps p1Rate - 1 degrees, 89 in the
                // example, which leaves a one-degree gap before the second colour.
                canvas3.drawArc(f, f, (float) (this.size - f), (float) (this.size - f), -90.0f, p1Rate - 1, false, paint);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.golden));
                Canvas canvas4 = this.canvas;
                Intrinsics.checkNotNull(canvas4);
                float f2 = this.padding;
                // The second arc starts where the first share ends and sweeps 359 - p1Rate
                // degrees, from 0 through 269 in the example, which leaves another one-degree gap
                // before the top.
                canvas4.drawArc(f2, f2, (float) (this.size - f2), (float) (this.size - f2), p1Rate - 90.0f, 359.0f - p1Rate, false, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(1.0f);
                paint.setColor(-16777216);
                paint.setTextSize(26.0f);
                // The percentages use integer division, and the second is 100 minus the first, so
                // together they make 100; the example gives 25% and 75%. If both counts are 0,
                // this division throws, the catch prints the error, and the canvas is still
                // posted.
                String min_1 = String.valueOf((p1 * 100) / total) + "%";
                // Each label sits at the middle of its arc: angle 45 for the first and (360 - 90)
                // / 2 + 90 = 225 for the second in the example.
                drawLabel(min_1, ((int) p1Rate) / 2, paint);
                drawLabel(String.valueOf(100 - ((p1 * 100) / total)) + "%", ((360 - ((int) p1Rate)) / 2) + ((int) p1Rate), paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            Canvas canvas5 = this.canvas;
            if (canvas5 != null) {
                SurfaceHolder surfaceHolder2 = this.holder;
                if (surfaceHolder2 != null) {
                    surfaceHolder2.unlockCanvasAndPost(canvas5);
                }
            }
            throw th;
        }
        Canvas canvas6 = this.canvas;
        if (canvas6 != null) {
            SurfaceHolder surfaceHolder3 = this.holder;
            if (surfaceHolder3 != null) {
                surfaceHolder3.unlockCanvasAndPost(canvas6);
            }
        }
    }
}
