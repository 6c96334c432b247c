/*
 * Drives a dedicated rendering thread that owns an EGL display, config, context and window
 * surface, and coordinates it with caller threads through this object's monitor. Callers change
 * shared flags under the lock, call notifyAll, and most then block in wait() until the loop
 * reports progress through those same flags. Each pass of runThreadLoop runs one queued Runnable,
 * or reconciles pause, surface and release requests and sets up EGL once readyToDraw holds.
 * Outside the lock it then creates the window surface, fires the GlCallbacks for creation and size
 * changes, and swaps buffers. EGL calls are made only from runThreadLoop and the private helpers
 * it calls.
 */
package com.google.android.apps.gmm.renderer;

import android.opengl.EGL14;

import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Runs a GL rendering thread that draws into an EGL window surface.
 */
public class GlViewThread implements MoreInfoDialog {

  public static final b LOGGER = b.a("com/google/android/apps/gmm/renderer/az");
  /**
   * Receives the surface created and changed notifications and the beginDraw and endDraw pair
   * around each swap, decides through shouldDrawFrame whether a frame is drawn, and supplies the
   * preferred client version.
   */
  private final GlCallbacks callbacks;

  /**
   * When non-null, paces frames through getDelayMillis and lets readyToDraw ignore renderPending;
   * when null, a frame is drawn only after renderPending is set.
   */
  private FrameTimer renderer;
  /**
   * Runnables run on the loop thread in insertion order, one per pass and ahead of any drawing;
   * guarded by this.
   */
  private final ArrayList<Runnable> eventQueue = new ArrayList<>();
  private Thread glThread;
  private Object surfaceHolder;
  /**
   * Set by the loop after each createSurface attempt, whether it succeeded or failed, so
   * setSurface can stop waiting.
   */
  private boolean surfaceCreated;
  private boolean needsViewportUpdate = true;
  private int viewWidth = 0;
  private int viewHeight = 0;
  /**
   * Starts true so the first ready pass draws; the loop clears it each time a frame is allowed.
   */
  private boolean renderPending = true;
  /**
   * The pause state callers ask for; the loop copies it into paused and notifies waiters on each
   * change.
   */
  private boolean renderRequested;
  private boolean paused;
  private boolean hasSurface;
  private boolean surfaceLost;
  /**
   * True once the loop has acknowledged that the surface is gone; onPause waits for it and
   * setSurface waits while it is set.
   */
  private boolean hasRenderable;
  private boolean started;
  /**
   * Set by the loop only after a frame has been drawn following a resize; start and onWindowResize
   * wait on it.
   */
  private boolean sizeChangedFlag;
  private boolean releaseContextRequested;
  private boolean exitRequested;
  public boolean exited;
  private EGL10 egl;
  private EGLDisplay eglDisplay;
  private EGLConfig eglConfig;
  private EGLContext eglContext;
  private EGLSurface eglSurface;
  private boolean eglInitialized;
  /**
   * True while a window surface is wanted or bound to the context; clearing it through
   * releaseEglSurface makes the next ready pass request a new surface.
   */
  private boolean eglContextNeedsCreate;

  GlViewThread(GlCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  /**
   * Destroys the window surface only when eglContextNeedsCreate is set, so calling it twice is
   * harmless.
   */
  private final void releaseEglSurface() {
    if (eglContextNeedsCreate) {
      eglContextNeedsCreate = false;
      destroySurface();
    }
  }

  private final void destroyEglContext() {
    if (eglInitialized) {
      destroyContext();
      eglInitialized = false;
    }
  }

  /**
   * Must run on its own thread and returns only after exitRequested is seen; the finally block
   * frees the surface and context even when a callback throws or a wait is interrupted.
   */
  final void runThreadLoop() throws InterruptedException {
    Thread.currentThread().setName("GLViewThreadImpl " + Thread.currentThread().getId());

    // These flags are read and written only by this thread, so they live outside the monitor and
    // carry decisions from the locked phase to the drawing phase of the same pass.
    boolean contextLost = false;
    boolean initialized = false;
    boolean needsSurfaceCreateCallback = false;
    boolean needsEglSurface = false;
    boolean needsSizeChangeCallback = false;
    boolean needsUpdateState = false;
    boolean needsSwapDispatchResize = false;
    int swapDispatchWidth = 0;
    int swapDispatchHeight = 0;

    // Time the previous frame was allowed to start, handed to getDelayMillis for pacing.
    long lastRenderTimeMillis = 0;
    eglInitialized = false;
    eglContextNeedsCreate = false;
    try {
      while (true) {
        Runnable event = null;
        synchronized (this) {
          while (true) {
            //========================================================================
            // Empty the event queue and stop the thread when requested.
            //========================================================================
            if (exitRequested) {
              // Checked before the queue, so events still queued at exit are never run.
              return;
            }
            if (!eventQueue.isEmpty()) {
              event = eventQueue.remove(0);
              break;
            }

            // Update the paused state and wake up waiters.
            boolean doneRendering = false;
            // paused follows renderRequested; doneRendering is true only on a change into pause,
            // e.g. requestRenderAndWait sets renderRequested true, paused becomes true and the
            // surface is released below, while start sets it false and nothing is released.
            if (paused != renderRequested) {
              doneRendering = renderRequested;
              paused = renderRequested;
              notifyAll();
            }

            //========================================================================
            // Context releasing logic.
            //========================================================================
            if (contextLost || releaseContextRequested) {
              // The surface goes before the context because destroySurface first unbinds the
              // context from it.
              releaseEglSurface();
              destroyEglContext();
              contextLost = false;
              releaseContextRequested = false;
            }

            // Release the EGL surface when entering the paused state.
            if (doneRendering && eglContextNeedsCreate) {
              releaseEglSurface();
            }

            // Surface removed.
            if (!hasSurface && !hasRenderable) {
              // The surface is gone and the loop has not yet acknowledged it; releasing it and
              // setting hasRenderable unblocks onPause, and clearing surfaceLost lets a later
              // surface be tried again.
              if (eglContextNeedsCreate) {
                releaseEglSurface();
              }
              hasRenderable = true;
              surfaceLost = false;
              notifyAll();
            }

            // Surface available again.
            if (hasSurface && hasRenderable) {
              hasRenderable = false;
              notifyAll();
            }

            // A frame has been drawn after a resize; wake up resize waiters.
            if (needsUpdateState) {
              // Runs on the pass after a resized frame was drawn, waking onWindowResize and start.
              sizeChangedFlag = true;
              notifyAll();
              needsUpdateState = false;
              needsSwapDispatchResize = false;
            }

            //========================================================================
            // If we are ready to draw set up for drawing.
            //========================================================================
            if (readyToDraw()) {
              if (!initialized) {
                initialized = true;
              }
              if (!eglInitialized) {
                // Throws on any EGL setup failure, which ends the loop through the finally block.
                initEgl();
                eglInitialized = true;
                notifyAll();
                needsSurfaceCreateCallback = true;
              }
              // No surface is bound yet, so request one and a size change callback for it.
              if (eglInitialized && !eglContextNeedsCreate) {
                eglContextNeedsCreate = true;
                needsEglSurface = true;
                needsSizeChangeCallback = true;
              }
              if (eglContextNeedsCreate) {
                if (needsViewportUpdate) {
                  // The size is copied under the lock so the callback made outside the lock gets a
                  // consistent pair.
                  swapDispatchWidth = viewWidth;
                  swapDispatchHeight = viewHeight;
                  needsViewportUpdate = false;
                  needsEglSurface = true;
                  needsSizeChangeCallback = true;
                  needsSwapDispatchResize = true;
                }
                notifyAll();
                // Let the frame timer decide how long to wait before the next frame.
                if (renderer != null) {
                  // wait(delay) releases the monitor so callers can change state, then the delay
                  // is recomputed; e.g. a delay of 16 waits 16 ms, and a delay of 0 or less lets
                  // the frame start now.
                  while (true) {
                    long delayMillis;
                    if (renderer != null) {
                      delayMillis = renderer.getDelayMillis(
                          System.currentTimeMillis(), lastRenderTimeMillis, renderPending);
                    } else {
                      delayMillis = 0L;
                    }
                    if (delayMillis <= 0L) {
                      renderPending = false;
                      lastRenderTimeMillis = System.currentTimeMillis();
                      break;
                    }
                    wait(delayMillis);
                  }
                } else {
                  renderPending = false;
                }
                // Leaves the locked loop with no event, so this pass goes on to draw.
                break;
              }
            }
            // Nothing can be done yet, so sleep until some caller or the loop itself calls
            // notifyAll.
            wait();
          }
        }

        //========================================================================
        // Run a queued event or draw a frame.
        //========================================================================
        if (event != null) {
          event.run();
          continue;
        }
        Object holder;
        // Read under the lock because setSurface and onPause replace it from other threads.
        synchronized (this) {
          holder = surfaceHolder;
        }
        if (needsEglSurface && holder != null) {
          // On failure surfaceLost keeps readyToDraw false until the surface is removed, while
          // surfaceCreated still lets setSurface return; needsEglSurface stays set for the next
          // try.
          if (!createSurface(holder)) {
            synchronized (this) {
              this.surfaceCreated = true;
              this.surfaceLost = true;
              notifyAll();
            }
            continue;
          }
          synchronized (this) {
            this.surfaceCreated = true;
            notifyAll();
            needsEglSurface = false;
          }
        }

        // Callbacks run without the lock so caller threads are not blocked during GL work.
        if (needsSurfaceCreateCallback) {
          callbacks.onSurfaceCreated();
          needsSurfaceCreateCallback = false;
        }
        if (needsSizeChangeCallback) {
          callbacks.onSurfaceChanged(swapDispatchWidth, swapDispatchHeight);
          needsSizeChangeCallback = false;
        }

        if (callbacks.shouldDrawFrame()) {
          callbacks.beginDraw();
          int swapError = swapBuffers();
          switch (swapError) {
            case EGL10.EGL_SUCCESS:
              break;
            // Setting contextLost makes the next locked pass release the surface and context, then
            // rebuild them and fire onSurfaceCreated again.
            case EGL11.EGL_CONTEXT_LOST:
              // Context has been lost.
              contextLost = true;
              break;
            default:
              // Any other error is handled like a lost surface.
              synchronized (this) {
                surfaceLost = true;
                notifyAll();
              }
              break;
          }
          callbacks.endDraw();
          // Resize waiters are woken only once a frame at the new size has actually been swapped.
          if (needsSwapDispatchResize) {
            needsUpdateState = true;
          }
        }
      }
    } finally {
      synchronized (this) {
        releaseEglSurface();
        destroyEglContext();
      }
    }
  }

  private final boolean shouldRender() {
    // Lets onWindowResize wait only when the loop can really draw the resized frame.
    return eglInitialized && eglContextNeedsCreate && readyToDraw();
  }

  /**
   * Whether we are ready to draw.
   */
  private synchronized final boolean readyToDraw() {
    // Both sizes must be positive; without a renderer a frame also needs renderPending, so drawing
    // happens only on request.
    if (renderer != null) {
      return !paused && hasSurface && !surfaceLost && viewWidth > 0 && viewHeight > 0;
    } else {
      return !paused && hasSurface && !surfaceLost && viewWidth > 0 && viewHeight > 0
          && renderPending;
    }
  }

  private final void initEgl() {
    egl = (EGL10) EGLContext.getEGL();
    if (egl == null) {
      throw new RuntimeException("EGLContext.getEGL failed");
    }

    eglDisplay = egl.eglGetDisplay(EGL11.EGL_DEFAULT_DISPLAY);
    if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
      throw new RuntimeException("eglGetDisplay failed");
    }

    int[] version = new int[2];
    if (!egl.eglInitialize(eglDisplay, version)) {
      throw new RuntimeException("eglInitialize failed");
    }

    // Try 8 bits per color channel first.
    eglConfig = chooseEglConfig(8, 8, 8);
    // Falls back to a 5-6-5 color config when no 8-bit config matches.
    if (eglConfig == null) {
      // On failure, fall back to something that has less color fidelity.
      eglConfig = chooseEglConfig(5, 6, 5);
    }

    if (eglConfig == null) {
      throw new IllegalArgumentException("eglChooseConfig failed");
    }

    // Ask for the callbacks' client version first and fall back to ES2.
    eglContext = createContext(egl, eglConfig, callbacks.getClientVersion());
    // Tries the callbacks' client version first and ES 2 second; createContext also stores the
    // result in eglContext.
    if (eglContext == null || eglContext == EGL11.EGL_NO_CONTEXT) {
      eglContext = createContext(egl, eglConfig, 2);
    }

    if (eglContext == null || eglContext == EGL11.EGL_NO_CONTEXT) {
      eglContext = null;
      throw new RuntimeException("eglCreateContext failed");
    }
    // The window surface is made later by createSurface once a holder is present.
    eglSurface = null;
  }

  /**
   * Returns the EGL error code of a failed swap; a missing display, surface or EGL object is
   * reported as a lost context so the loop rebuilds everything.
   */
  private final int swapBuffers() {
    if (egl != null && eglDisplay != null && eglSurface != null) {
      if (!egl.eglSwapBuffers(eglDisplay, eglSurface)) {
        // tried to swap to a bad state.
        return egl.eglGetError();
      }
    } else {
      n_2.a(LOGGER,
          "swap() called without a valid egl / display / surface - %s %s %s",
          new Object[] {
              egl != null ? egl : "<null>",
              eglDisplay != null ? eglDisplay : "<null>",
              eglSurface != null ? eglSurface : "<null>"});
      return EGL11.EGL_CONTEXT_LOST;
    }
    return EGL10.EGL_SUCCESS;
  }

  private final void destroySurface() {
    if (egl != null && eglDisplay != null && eglSurface != null
        && eglSurface != EGL10.EGL_NO_SURFACE) {
      // The surface is unbound from the context before it is destroyed.
      egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,
          EGL10.EGL_NO_SURFACE,
          EGL10.EGL_NO_CONTEXT);
      egl.eglDestroySurface(eglDisplay, ak.a(eglSurface));
      eglSurface = null;
    }
  }

  /**
   * Throws if the context cannot be destroyed, leaving eglContext set; on success it also
   * terminates the display, so initEgl must fetch a new one.
   */
  private final void destroyContext() {
    if (egl != null && eglDisplay != null && eglContext != null) {
      if (!egl.eglDestroyContext(eglDisplay, eglContext)) {
        int eglError = egl.eglGetError();
        throw new RuntimeException("eglDestroyContext failed: " + eglError);
      }
      eglContext = null;
      egl.eglTerminate(eglDisplay);
      eglDisplay = null;
    }
  }

  /**
   * The first call starts the worker thread; each call clears the pause request and blocks until
   * the loop has unpaused or drawn a resized frame, or has exited.
   */
  @Override
  public final synchronized void start() {
    if (!started) {
      glThread = new GlThreadWorker(this);
      started = true;
      glThread.start();
    }
    renderRequested = false;
    renderPending = true;
    sizeChangedFlag = false;
    notifyAll();
    while (started && !exited && paused && !sizeChangedFlag) {
      try {
        wait();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Sets renderRequested, which the loop copies into paused, and blocks until it has done so or
   * has exited.
   */
  @Override
  public final synchronized void requestRenderAndWait() {
    renderRequested = true;
    notifyAll();
    while (started && !exited && !paused) {
      try {
        wait();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Returns at once if never started or already exited; otherwise blocks until exited is set.
   */
  @Override
  public final synchronized void requestExitAndWait() {
    if (isExited() || !started) {
      // Either we have never been started or we are already dead.
      // Either way we can just exit without blocking.
      return;
    }
    exitRequested = true;
    notifyAll();
    while (started && !exited) {
      try {
        wait();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    glThread = null;
  }

  @Override
  public final synchronized boolean isExited() {
    return exited;
  }

  /**
   * Drops the surface and blocks until the loop has released it and set hasRenderable, or has
   * exited.
   */
  @Override
  public final synchronized void onPause() {
    surfaceHolder = null;
    hasSurface = false;
    notifyAll();
    while (started && !hasRenderable && !exited) {
      try {
        wait();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public final synchronized void requestRender() {
    renderPending = true;
    notifyAll();
  }

  /**
   * The release itself happens at the start of the loop's next locked pass; requestRender wakes
   * the loop for it.
   */
  @Override
  public final synchronized void requestReleaseContext() {
    releaseContextRequested = true;
    requestRender();
  }

  /**
   * Destroys any earlier surface first, then returns false if creation throws, yields no surface,
   * or the context cannot be made current; eglGetError is called to read and clear the error.
   */
  private boolean createSurface(Object holder) {
    EGL10 localEgl = ak.a(egl);
    EGLDisplay localEglDisplay = ak.a(eglDisplay);
    EGLConfig localEglConfig = ak.a(eglConfig);
    EGLContext localEglContext = ak.a(eglContext);

    destroySurface();

    /*
     * Create an EGL surface we can render into.
     */
    try {
      eglSurface = localEgl.eglCreateWindowSurface(localEglDisplay, localEglConfig, holder,
          new int[] {EGL10.EGL_NONE});
    } catch (IllegalArgumentException e) {
      n_2.b("Could not create window surface.", e);
      return false;
    }

    if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
      eglSurface = null;
      localEgl.eglGetError();
      return false;
    }

    /*
     * Before we can issue GL commands, we need to make sure the context is
     * current and bound to a surface.
     */
    if (!localEgl.eglMakeCurrent(localEglDisplay, eglSurface, eglSurface, localEglContext)) {
      localEgl.eglGetError();
      return false;
    }

    return true;
  }

  /**
   * Also stores the new context in the eglContext field, not only in the return value.
   */
  private final EGLContext createContext(EGL10 localEgl, EGLConfig eglConfig, int version) {
    int[] attrib_list = {
        EGL14.EGL_CONTEXT_CLIENT_VERSION, version,
        EGL10.EGL_NONE
    };
    eglContext = localEgl.eglCreateContext(
        ak.a(eglDisplay),
        eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
    return eglContext;
  }

  /**
   * Blocks only while the loop still reports the earlier surface as gone, until it has tried to
   * build a surface from this holder or has exited.
   */
  @Override
  public final synchronized void setSurface(Object holder) {
    this.surfaceHolder = holder;
    this.hasSurface = true;
    this.surfaceCreated = false;
    notifyAll();
    while (this.started && this.hasRenderable && !surfaceCreated && !exited) {
      try {
        wait();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Marks the viewport for update and asks for a frame, then blocks until that frame is drawn, but
   * only while drawing is possible at all.
   */
  @Override
  public final synchronized void onWindowResize(int w, int h) {
    this.viewWidth = w;
    this.viewHeight = h;
    needsViewportUpdate = true;
    renderPending = true;
    sizeChangedFlag = false;
    notifyAll();

    while (started && !exited && !paused && !sizeChangedFlag && shouldRender()) {
      try {
        wait();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  // Should only be run from the GL thread.
  private final EGLConfig chooseEglConfig(int rbits, int gbits, int bbits) {
    // Asks for a single config with no alpha, a 16-bit depth buffer, an 8-bit stencil buffer and
    // ES 2 rendering; returns null when nothing is written to result.
    EGL10 localEgl = ak.a(egl);
    int[] config_attribs = {
        EGL10.EGL_RED_SIZE, rbits,
        EGL10.EGL_GREEN_SIZE, gbits,
        EGL10.EGL_BLUE_SIZE, bbits,
        EGL10.EGL_ALPHA_SIZE, 0,
        EGL10.EGL_DEPTH_SIZE, 16,
        EGL10.EGL_STENCIL_SIZE, 8,
        EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL10.EGL_NONE
    };

    EGLConfig[] result = new EGLConfig[1];
    int[] num_config = new int[1];

    localEgl.eglChooseConfig(
        ak.a(eglDisplay),
        config_attribs, result, 1, num_config);
    return result[0];
  }
}
