/*
 * Renders two lists of meshes with OpenGL ES 2.0: static meshes through one program and animated
 * meshes, fed a current and a next frame, through another. The constructor links both programs,
 * binding attribute names to fixed indices, and caches their uniform locations, so it needs a
 * current GL context. Each draw() sets depth, blend and cull state, enables vertex attributes and
 * loads shared uniforms such as the projection. It then hands off to the per-list loops, which
 * upload per-mesh matrices and issue one triangle draw per geometry layer. If any drawn animated
 * mesh is still animating, draw() asks the session to render again.
 */
package com.google.android.apps.gmm.renderer;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Scanner;

/**
 * Draws lists of static and animated meshes with their shader programs.
 */
public class MeshDrawer {

  private RenderSession renderSession;
  private ProgramSpecs programSpecs;
  private StaticShaderSpec staticShaderSpec;
  /**
   * Meshes drawn with staticProgram, in list order.
   */
  private ArrayList<StaticMesh> staticMeshes = new ArrayList<>();
  private ArrayList<AnimatedMesh> animatedMeshes = new ArrayList<>();
  /**
   * GL program ids, which hold 0 until the constructor links the programs.
   */
  private int staticProgram = 0;
  private int animatedProgram = 0;
  /**
   * Scratch matrices shared by every mesh in a draw, so drawing allocates no matrices; modelMatrix
   * first holds the model matrix and then its inverse.
   */
  private final float[] modelMatrix = new float[16];
  private final float[] modelViewMatrix = new float[16];
  private final float[] normalMatrix = new float[16];
  /**
   * Uniform locations for the static program; -1 means not found, and GL ignores uniform writes to
   * location -1.
   */
  private int modelViewLocation = -1;
  private int normalLocation = -1;
  private int projectionLocation = -1;
  private int textureLocation = -1;
  private int eyePositionLocation = -1;
  /**
   * Uniform locations for the animated program, looked up the same way.
   */
  private int animModelViewLocation = -1;
  private int animNormalLocation = -1;
  private int animProjectionLocation = -1;
  private int animTextureLocation = -1;
  private int boneOffsetLocation = -1;
  private int scaleLocation = -1;
  /** Scratchpad array for retrieving GL info. */
  private final int[] linkStatus = new int[8];

  static {
    com.google.android.libraries.navigation.internal.zx.b.a(
        "com/google/android/apps/gmm/renderer/ci");
  }

  public MeshDrawer(RenderSession session) {
    renderSession = session;
    session.prepare();
    programSpecs = new ProgramSpecs();
    staticShaderSpec = new StaticShaderSpec();
    // Both programs are linked before the lookups below, which need valid program ids.
    staticProgram = createStaticProgram();
    animatedProgram = createAnimatedProgram();

    ShaderUniformNames staticUniformNames = staticShaderSpec.uniformNames;
    // A name the linked program does not declare yields -1 here.
    modelViewLocation =
        GLES20.glGetUniformLocation(staticProgram, staticUniformNames.modelViewUniform);
    normalLocation = GLES20.glGetUniformLocation(staticProgram, staticUniformNames.normalUniform);
    projectionLocation =
        GLES20.glGetUniformLocation(staticProgram, staticUniformNames.projectionUniform);
    textureLocation = GLES20.glGetUniformLocation(staticProgram, staticUniformNames.textureUniform);
    eyePositionLocation =
        GLES20.glGetUniformLocation(staticProgram, staticUniformNames.eyePositionUniform);

    AnimatedUniformNames animatedUniformNames = programSpecs.uniformNames;
    animModelViewLocation =
        GLES20.glGetUniformLocation(animatedProgram, animatedUniformNames.modelViewUniform);
    animNormalLocation =
        GLES20.glGetUniformLocation(animatedProgram, animatedUniformNames.normalUniform);
    animProjectionLocation =
        GLES20.glGetUniformLocation(animatedProgram, animatedUniformNames.projectionUniform);
    animTextureLocation =
        GLES20.glGetUniformLocation(animatedProgram, animatedUniformNames.textureUniform);
    boneOffsetLocation =
        GLES20.glGetUniformLocation(animatedProgram, animatedUniformNames.boneUniform);
    scaleLocation = GLES20.glGetUniformLocation(animatedProgram, animatedUniformNames.scaleUniform);
  }

  private static String numberLines(String shader) {
    StringBuilder result = new StringBuilder(shader.length());
    Scanner s = new Scanner(shader);
    for (int i = 1; s.hasNextLine(); ++i) {
      result.append(String.format(Locale.getDefault(), "%03d", i));
      result.append(": ");
      result.append(s.nextLine());
      result.append("\n");
    }
    return result.toString();
  }

  /**
   * Draws all static meshes.
   *
   * @param viewMatrix The view/camera matrix to use
   */
  private final void drawStaticMeshes(float[] viewMatrix) {
    // Remembers the bound array buffer so glBindBuffer runs only when it changes; the initial -1
    // forces the first bind.
    int activeBuffer = -1;
    for (Iterator i = staticMeshes.iterator(); i.hasNext(); ) {
      StaticMesh object = (StaticMesh) i.next();
      com.google.android.libraries.navigation.internal.lz.b geometry = object.getGeometry();
      // When geometry.a() is false the mesh is skipped before update(), so its uniforms are not
      // set this frame.
      if (!geometry.a()) {
        continue;
      }
      // Called before getMatrix(), so any change update() makes to the matrix is drawn this frame.
      object.update();
      float[] objectMatrix = object.getMatrix();
      System.arraycopy(objectMatrix, 0, modelMatrix, 0, 16);
      // multiplyMM puts its left operand first, so the result is modelMatrix × viewMatrix.
      Matrix.multiplyMM(modelViewMatrix, 0, modelMatrix, 0, viewMatrix, 0);
      // modelMatrix now receives the inverse, since its copy is no longer needed after the product
      // above. Transposing that inverse gives the normal matrix, which keeps normals perpendicular
      // to surfaces under non-uniform scaling.
      Matrix.invertM(modelMatrix, 0, objectMatrix, 0);
      Matrix.transposeM(normalMatrix, 0, modelMatrix, 0);
      GLES20.glUniformMatrix4fv(modelViewLocation, 1, false, modelViewMatrix, 0);
      GLES20.glUniformMatrix4fv(normalLocation, 1, false, normalMatrix, 0);
      for (Iterator j = geometry.a.iterator(); j.hasNext(); ) {
        com.google.android.libraries.navigation.internal.lz.a layer =
            (com.google.android.libraries.navigation.internal.lz.a) j.next();
        // Multiplying by 4, the byte size of a GL float, gives the byte offset; 80 becomes 320.
        int offset = layer.b * 4;
        if (activeBuffer != 0) {
          activeBuffer = 0;
          GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, activeBuffer);
        }
        // Each vertex is 8 interleaved floats (32 bytes): position xyz at byte 0, texture uv at 12
        // and normal xyz at 20. The indices match createStaticProgram's bindings: 0 position, 1
        // normal, 2 texture coordinates.
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 32, offset);
        GLES20.glVertexAttribPointer(2, 2, GLES20.GL_FLOAT, false, 32, offset + 12);
        GLES20.glVertexAttribPointer(1, 3, GLES20.GL_FLOAT, false, 32, offset + 20);
        // The last argument is the vertex count, so layer.a vertices are drawn as consecutive
        // triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, layer.a);
      }
    }
  }

  /**
   * Draws all animated meshes.
   *
   * @return True if any drawn mesh is still animating, false otherwise
   */
  private final boolean drawAnimatedMeshes() {
    // Set to true by any drawn mesh that reports isAnimating(); skipped meshes do not count.
    boolean result = false;
    int activeBuffer = -1;
    for (Iterator i = animatedMeshes.iterator(); i.hasNext(); ) {
      AnimatedMesh object = (AnimatedMesh) i.next();
      // The bone offsets are uploaded as two vec3 values and updateAnimation() is called before
      // the skip check, so both happen even for meshes that are then skipped.
      GLES20.glUniform3fv(boneOffsetLocation, 2, object.getBoneOffsets(), 0);
      object.updateAnimation();
      int currentFrame = object.getCurrentFrame();
      // Clamped at the last frame: with 10 frames, current frame 9 gives next frame 9.
      int nextFrame = Math.min(object.getCurrentFrame() + 1, object.getFrameCount() - 1);
      float scale = object.getScale();
      int animation = object.getAnimation();
      com.google.android.libraries.navigation.internal.lz.b geometry = object.getGeometry();
      // A mesh is skipped when geometry.a() is false or its animation is -1.
      if (!geometry.a() || animation == -1) {
        continue;
      }
      if (object.isAnimating()) {
        result = true;
      }
      object.update();
      float[] objectMatrix = object.getMatrix();
      System.arraycopy(objectMatrix, 0, modelMatrix, 0, 16);
      // The identity goes to the normal uniform and the model matrix alone goes to the model-view
      // uniform; no view matrix is applied in this loop.
      Matrix.setIdentityM(modelViewMatrix, 0);
      GLES20.glUniformMatrix4fv(animModelViewLocation, 1, false, modelMatrix, 0);
      GLES20.glUniformMatrix4fv(animNormalLocation, 1, false, modelViewMatrix, 0);
      GLES20.glUniform1f(scaleLocation, scale);
      for (Iterator j = geometry.a.iterator(); j.hasNext(); ) {
        com.google.android.libraries.navigation.internal.lz.a layer =
            (com.google.android.libraries.navigation.internal.lz.a) j.next();
        int animationOffset = animation * 0;
        // The float offset starts at layer.b and steps by layer.c per frame: b = 100, c = 240 and
        // frame 2 give 580 floats, which is byte 2320.
        int frame0 = animationOffset + layer.b + currentFrame * layer.c;
        int offset0 = 4 * frame0;
        int frame1 = animationOffset + layer.b + layer.c * nextFrame;
        int offset1 = 4 * frame1;
        if (activeBuffer != 0) {
          activeBuffer = 0;
          GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, activeBuffer);
        }
        // Each frame vertex is 8 floats (32 bytes) read as two vec4 values. The current frame
        // feeds attributes 0 and 1 and the next frame feeds 2 and 3, matching
        // createAnimatedProgram's bindings.
        GLES20.glVertexAttribPointer(0, 4, GLES20.GL_FLOAT, false, 32, offset0);
        GLES20.glVertexAttribPointer(1, 4, GLES20.GL_FLOAT, false, 32, offset0 + 16);
        GLES20.glVertexAttribPointer(2, 4, GLES20.GL_FLOAT, false, 32, offset1);
        GLES20.glVertexAttribPointer(3, 4, GLES20.GL_FLOAT, false, 32, offset1 + 16);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, layer.a);
      }
    }
    return result;
  }

  /**
   * Creates and compiles the GLSL mesh program.
   *
   * @return The id of the created GL program
   */
  private int createStaticProgram() {
    // Array order fixes the indices bound below (0 position, 1 normal, 2 texture coordinates),
    // which drawStaticMeshes relies on.
    String[] attributeNames = {
      staticShaderSpec.attributeNames.positionAttribute,
      staticShaderSpec.attributeNames.normalAttribute,
      staticShaderSpec.attributeNames.texCoordAttribute
    };
    int vertShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
    GLES20.glShaderSource(vertShader, staticShaderSpec.vertexShader);
    GLES20.glCompileShader(vertShader);
    int fragShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
    GLES20.glShaderSource(fragShader, staticShaderSpec.fragmentShader);
    GLES20.glCompileShader(fragShader);
    int result = GLES20.glCreateProgram();
    GLES20.glAttachShader(result, vertShader);
    GLES20.glAttachShader(result, fragShader);
    // Bindings take effect only at link time, so they must come before glLinkProgram.
    for (int i = 0; i < attributeNames.length; ++i) {
      GLES20.glBindAttribLocation(result, i, attributeNames[i]);
    }
    GLES20.glLinkProgram(result);
    // Deleting right after linking only flags the shaders, and GL frees them once the program no
    // longer uses them.
    GLES20.glDeleteShader(vertShader);
    GLES20.glDeleteShader(fragShader);
    // The link status lands in linkStatus[0], where 1 is GL_TRUE.
    GLES20.glGetProgramiv(result, GLES20.GL_LINK_STATUS, linkStatus, 0);
    int e = GLES20.glGetError();
    // On link failure or a pending GL error, both shader sources are logged with numbered lines;
    // the program id is still returned.
    if (linkStatus[0] != 1 || e != GLES20.GL_NO_ERROR) {
      GLES20.glGetProgramInfoLog(result);
      String vertexSuffix = String.valueOf(numberLines(staticShaderSpec.vertexShader));
      com.google.android.libraries.navigation.internal.zx.b.b.a(
          "# of lines in vertex shader: %s",
          vertexSuffix.length() != 0 ? "".concat(vertexSuffix) : new String(""));
      String fragmentSuffix = String.valueOf(numberLines(staticShaderSpec.fragmentShader));
      com.google.android.libraries.navigation.internal.zx.b.b.a(
          "# of lines in fragment shader: %s",
          fragmentSuffix.length() != 0 ? "".concat(fragmentSuffix) : new String(""));
    }
    return result;
  }

  /**
   * Creates and compiles the GLSL animated mesh program.
   *
   * @return The id of the created GL program
   */
  private int createAnimatedProgram() {
    // Indices 0 and 1 take the current frame's two vec4 halves and 2 and 3 take the next frame's,
    // as drawAnimatedMeshes expects.
    String[] attributeNames = {
      programSpecs.attributeNames.currentFrameAttribute,
      programSpecs.attributeNames.currentFrameDataAttribute,
      programSpecs.attributeNames.nextFrameAttribute,
      programSpecs.attributeNames.nextFrameDataAttribute
    };
    int vertShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
    GLES20.glShaderSource(vertShader, programSpecs.vertexShader);
    GLES20.glCompileShader(vertShader);
    int fragShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
    GLES20.glShaderSource(fragShader, programSpecs.fragmentShader);
    GLES20.glCompileShader(fragShader);
    int result = GLES20.glCreateProgram();
    GLES20.glAttachShader(result, vertShader);
    GLES20.glAttachShader(result, fragShader);
    for (int i = 0; i < attributeNames.length; ++i) {
      GLES20.glBindAttribLocation(result, i, attributeNames[i]);
    }
    GLES20.glLinkProgram(result);
    GLES20.glDeleteShader(vertShader);
    GLES20.glDeleteShader(fragShader);
    GLES20.glGetProgramiv(result, GLES20.GL_LINK_STATUS, linkStatus, 0);
    int e = GLES20.glGetError();
    if (linkStatus[0] != 1 || e != GLES20.GL_NO_ERROR) {
      String vertexSuffix = String.valueOf(numberLines(programSpecs.vertexShader));
      com.google.android.libraries.navigation.internal.zx.b.b.a(
          "# of lines in vertex shader: %s",
          vertexSuffix.length() != 0 ? "".concat(vertexSuffix) : new String(""));
      String fragmentSuffix = String.valueOf(numberLines(programSpecs.fragmentShader));
      com.google.android.libraries.navigation.internal.zx.b.b.a(
          "# of lines in fragment shader: %s",
          fragmentSuffix.length() != 0 ? "".concat(fragmentSuffix) : new String(""));
    }
    return result;
  }

  /**
   * Draws static and animated meshes.
   *
   * @param camera The camera to render meshes
   */
  public final void draw(CameraState camera) {
    // Culling is off so both faces draw; with depth writes and GL_LESS, nearer fragments win and
    // equal depths are rejected.
    GLES20.glDisable(GLES20.GL_CULL_FACE);
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    GLES20.glDepthMask(true);
    GLES20.glDepthFunc(GLES20.GL_LESS);
    GLES20.glDisable(GLES20.GL_STENCIL_TEST);
    float[] viewMatrix = camera.getViewMatrix();
    // Attributes 0 to 2 serve both programs; attribute 3 is enabled only for the animated pass.
    GLES20.glEnableVertexAttribArray(0);
    GLES20.glEnableVertexAttribArray(1);
    GLES20.glEnableVertexAttribArray(2);
    if (staticMeshes != null) {
      com.google.android.libraries.navigation.internal.on.c.a("drawStaticMeshes");
      GLES20.glUseProgram(staticProgram);
      // Both programs sample texture unit 0.
      GLES20.glUniform1i(textureLocation, 0);
      // Built from the third column of the column-major view matrix, with only its first component
      // negated.
      GLES20.glUniform3f(
          eyePositionLocation, -viewMatrix[8], viewMatrix[9], viewMatrix[10]);
      // The projection is set once per pass, while per-mesh matrices are set inside the loop.
      GLES20.glUniformMatrix4fv(projectionLocation, 1, false, camera.getProjectionMatrix(), 0);
      drawStaticMeshes(viewMatrix);
      com.google.android.libraries.navigation.internal.on.c.b("drawStaticMeshes");
    }
    if (animatedMeshes != null) {
      com.google.android.libraries.navigation.internal.on.c.a("drawAnimatedMeshes");
      GLES20.glUseProgram(animatedProgram);
      GLES20.glEnableVertexAttribArray(3);
      GLES20.glUniform1i(animTextureLocation, 0);
      GLES20.glUniformMatrix4fv(
          animProjectionLocation, 1, false, camera.getProjectionMatrix(), 0);
      // Requesting another render keeps frames coming while any drawn mesh is still animating.
      if (drawAnimatedMeshes()) {
        renderSession.requestRender();
      }
      com.google.android.libraries.navigation.internal.on.c.b("drawAnimatedMeshes");
    }
  }
}
