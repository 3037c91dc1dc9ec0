/*
 * Wraps an animated GIF drawable as a resource that can be sized, readied and recycled. getSize
 * adds up the decoder's buffers and the frame size. initialize readies the current frame bitmap
 * for drawing. recycle stops the animation, clears pending frame requests and returns bitmaps and
 * arrays to their pools before it marks the state cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public class DrawableResourceWrapper extends ResourceBase {
   public DrawableResourceWrapper(AnimatedDrawable resource) {
      super(resource);
   }

   @Override
   public final Class getResourceClass() {
      return AnimatedDrawable.class;
   }

   @Override
   public final int getSize() {
      GifState gifState = (GifState) ((AnimatedDrawable) this.resource).state.gifState;
      GifDecoderState gifDecoder = (GifDecoderState) gifState.decoder;
      // data.limit() counts the encoded bytes held and block.length the block buffer; recycle sets
      // data to null, so this must run before recycle.
      int size = gifDecoder.data.limit() + gifDecoder.block.length;
      // Each pixel is a 4-byte int, so 1,000 pixels, a data limit of 10,000 and a 256-byte block
      // give 4,000 + 10,256 + frameSize.
      return gifDecoder.pixels.length * 4 + size + gifState.frameSize;
   }

   @Override
   public final void initialize() {
      ((GifState) ((AnimatedDrawable) this.resource).state.gifState).frame.prepareToDraw();
   }

   @Override
   public final void recycle() {
      AnimatedDrawable drawable = (AnimatedDrawable) this.resource;
      drawable.stop();
      drawable.recycled = true;
      GifState gifState = (GifState) drawable.state.gifState;
      gifState.frames.clear();
      Bitmap frame = gifState.frame;
      if (frame != null) {
         // The current frame goes back to the bitmap pool and the field is nulled, so a second
         // recycle does not pool it twice.
         gifState.bitmapPool.put(frame);
         gifState.frame = null;
      }

      gifState.running = false;
      FrameRequest currentRequest = gifState.currentRequest;
      RequestManager requestManager = gifState.requestManager;
      // Each of the three frame requests is cleared through the request manager only if it is
      // present, then nulled, so a repeated recycle skips it.
      if (currentRequest != null) {
         requestManager.clear(currentRequest);
         gifState.currentRequest = null;
      }

      FrameRequest nextRequest = gifState.nextRequest;
      if (nextRequest != null) {
         requestManager.clear(nextRequest);
         gifState.nextRequest = null;
      }

      FrameRequest pendingRequest = gifState.pendingRequest;
      if (pendingRequest != null) {
         requestManager.clear(pendingRequest);
         gifState.pendingRequest = null;
      }

      GifDecoderState gifDecoder = (GifDecoderState) gifState.decoder;
      gifDecoder.current = null;
      byte[] block = gifDecoder.block;
      ResourceHolder resources = gifDecoder.resources;
      if (block != null) {
         ArrayPool arrayPool = ((GifResources) resources).arrayPool;
         // Arrays are returned only when the decoder's resources hold an array pool.
         if (arrayPool != null) {
            ((ArrayPoolImpl) arrayPool).put(block);
         }
      }

      int[] pixels = gifDecoder.pixels;
      if (pixels != null) {
         ArrayPool arrayPool = ((GifResources) resources).arrayPool;
         if (arrayPool != null) {
            ((ArrayPoolImpl) arrayPool).put(pixels);
         }
      }

      Bitmap previousImage = gifDecoder.previousImage;
      if (previousImage != null) {
         ((GifResources) resources).bitmapPool.put(previousImage);
      }

      gifDecoder.previousImage = null;
      gifDecoder.data = null;
      gifDecoder.header = null;
      byte[] workBuffer = gifDecoder.workBuffer;
      if (workBuffer != null) {
         ArrayPool arrayPool = ((GifResources) resources).arrayPool;
         if (arrayPool != null) {
            ((ArrayPoolImpl) arrayPool).put(workBuffer);
         }
      }

      // Set last, after every buffer has been released.
      gifState.cleared = true;
   }
}
