/*
 * Blurs bitmaps with a RenderScript intrinsic blur script. shouldApply must run before copyTo for
 * each capture: it creates the RenderScript context and script on first use, sets the radius, and
 * rebuilds the input and output allocations to fit the capture. copyTo then copies the capture in,
 * runs the blur and copies the result into the output bitmap. release destroys all four objects,
 * so the next shouldApply starts from scratch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RSRuntimeException;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur implements BitmapProcessor {

    /**
     * Shared by all instances and set once, from the debuggable flag of the first non-null context
     * that sees a creation failure.
     */
    public static Boolean debugEnabled;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public ScriptIntrinsicBlur blurScript;
    public RenderScript renderScript;

    @Override
    public final void copyTo(Bitmap capture, Bitmap output) {
        // The output bitmap must have the capture's size, because the output allocation's type was
        // copied from the capture's allocation.
        inputAllocation.copyFrom(capture);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }

    @Override
    public final boolean shouldApply(Context context, Bitmap capture, float radius) {
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript =
                        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // In a debuggable app the failure is rethrown. Otherwise everything is released
                // and false tells the caller not to blur. If the context is null, debugEnabled
                // stays null and the error is not rethrown.
                if (debugEnabled == null && context != null) {
                    debugEnabled =
                            (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)
                                    != 0;
                }

                if (debugEnabled == Boolean.TRUE) {
                    throw e;
                }

                release();
                return false;
            }
        }

        blurScript.setRadius(radius);
        // New allocations are made for each capture, because their size follows the bitmap; the
        // previous capture's are destroyed first.
        if (inputAllocation != null) {
            inputAllocation.destroy();
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
        }
        inputAllocation = Allocation.createFromBitmap(renderScript, capture,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // Uses the input's type, so the output has the same size and element as the capture.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        return true;
    }

    @Override
    public final void release() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }

        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }

        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }

        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
