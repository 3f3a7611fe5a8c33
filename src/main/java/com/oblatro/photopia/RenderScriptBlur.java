/*
 * Blurs bitmaps with the RenderScript intrinsic blur, and prepare must run before blur. prepare
 * creates the RenderScript context and script once, sets the radius, and rebuilds an input and
 * output allocation sized to the given buffer. blur copies the input bitmap in, runs the script
 * and copies the result out, while release destroys everything so the next prepare starts over.
 */
package com.oblatro.photopia;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 使用renderscript进行真正的模糊
 */
public class RenderScriptBlur implements BlurEngine {
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation outAllocation;
    public Allocation inAllocation;

    /**
     * Null until first computed, then reused for every later call regardless of the context
     * passed.
     */
    public static Boolean cachedDebuggable;

    /**
     * Returns true if the application of {@code context} is debuggable. The result is cached.
     */
    public static boolean isDebuggable(Context context) {
        if (cachedDebuggable == null && context != null) {
            cachedDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return cachedDebuggable.equals(Boolean.TRUE);
    }

    @Override
    public void release() {
        // Allocations are destroyed before the script, and the script before the RenderScript
        // context that created them.
        if (inAllocation != null) {
            inAllocation.destroy();
            inAllocation = null;
        }
        if (outAllocation != null) {
            outAllocation.destroy();
            outAllocation = null;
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

    @Override
    public boolean prepare(Context context, Bitmap buffer, float radius) {

        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // Debuggable builds let the failure propagate; others drop any partly created
                // objects and report false.
                if (isDebuggable(context)) {
                    // Re-throw if we are debuggable
                    throw e;
                }
                release();
                return false;
            }
        }

        // Set the blur radius
        blurScript.setRadius(radius);

        // Create the input Allocation, freeing the pair from an earlier prepare
        if (inAllocation != null) {
            // Both are destroyed together because prepare creates them as a pair, so outAllocation
            // is set whenever inAllocation is.
            inAllocation.destroy();
            outAllocation.destroy();
        }
        // The input allocation takes the buffer's size and pixel format and the output copies that
        // type, so bitmaps later passed to blur must match the buffer.
        inAllocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);

        // 创建出对象
        outAllocation = Allocation.createTyped(renderScript, inAllocation.getType());

        return true;
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
        // 把Bitmap拷贝到inAllocation内部
        inAllocation.copyFrom(input);
        blurScript.setInput(inAllocation);
        blurScript.forEach(outAllocation);
        // 将Allocation对象拷贝到Bitmap里面
        outAllocation.copyTo(output);
    }
}
