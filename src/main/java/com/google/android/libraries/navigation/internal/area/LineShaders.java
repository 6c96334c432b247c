/*
 * Holds the GLSL ES vertex and fragment programs for line segments, along with the layout and
 * sampler name objects that SegmentUniforms reads. The vertex stage declares per-style ivec2
 * arrays of 24*3 and 24*5 entries. These match SegmentRenderer's cap of 24 styles with three and
 * five pairs each, indexed by the vertex attribute's first component. It collapses a vertex to the
 * origin when the chosen pair's first value exceeds 65535, or when a float uniform falls outside a
 * range carried in the attribute, each end divided by 4. It then decodes the pair's bytes into the
 * color varying.
 */
package com.google.android.libraries.navigation.internal.area;

/** Vertex and fragment shader sources for lines with optional pattern textures. */
public final class LineShaders {
  /**
   * Supplies the uniform names that SegmentUniforms.bindLocations looks up.
   */
  public final SegmentLayout layout = new SegmentLayout();

  public final SamplerNames samplerNames = new SamplerNames();

  // Minified GLSL; the leading defines are constants shared by both stages.
  public final String vertexShader =
      "#define _a 1\n#define _b 2\n#define _c 2\n#define _d 1\n#define _e 3\n#define _f 2\n#define _g 0\n"
          .concat(
              "precision highp float;uniform bool a;uniform float b,r,s;varying vec4 c,d,e,f,g;varying vec3 h,i;varying vec2 j,k,l,m;uniform mat4 n;uniform ivec2 o[24*3],p[24*5];uniform vec2 q;attribute vec4 t;attribute vec4 u;vec4 D(ivec2 v){vec4 w;w.r=fract(float(v.x)*(1./256.))*(256./255.);w.a=floor(float(v.x)*(1./256.))*(1./255.);w.b=fract(float(v.y)*(1./256.))*(256./255.);w.g=floor(float(v.y)*(1./256.))*(1./255.);return w;}vec3 E(int v){vec3 w;w.z=fract(float(v)*(1./256.))*256.;float x=floor(float(v)*(1./256.));w.x=floor(x*(1./256.));w.y=fract(x*(1./256.))*256.;return w;}vec4 F(){vec4 v,w,x,A;v=q.xyxy/b;w=vec4(l,m);x=mod(v,w);A=mod(vec4(b),w);return mod(x*A,w);}void main(){ivec2 v=o[int(u.r)*3+int(u.g)];float w,x;w=u.b/4.;x=u.a/4.;if(v.x>65535||b<w||b>x){gl_Position=vec4(0);return;}gl_Position=n*t;if(a){ivec2 A=p[int(u.r)*5];h=E(A.x);i=E(A.y);j=vec2(p[int(u.r)*5+1]);l=vec2(p[int(u.r)*5+2]);k=vec2(p[int(u.r)*5+3]);m=vec2(p[int(u.r)*5+4]);vec2 B=t.xy*1./4096.;B.y=1.-B.y;vec4 C=F();d=B.xyxy+C;d*=r;d.zw*=2.;e=vec4(l,m);f=vec4(0);if(int(h.x)==_f){e.xy*=s;d.xy*=s;f.xy=(e.xy-l)*.5;}g=vec4(bvec4(int(h.z)==_c,int(h.z)==_d,int(i.z)==_c,int(i.z)==_d));d-=(1.-g)*e*.5;}c=D(v);}");

  /**
   * The base color passes through unchanged unless the boolean uniform is set and at least one of
   * the two pattern slots has a type other than _g. Texels sampled outside a pattern's bounds come
   * back fully transparent before blending.
   */
  public final String fragmentShader =
      "#define _a 1\n#define _b 2\n#define _c 2\n#define _d 1\n#define _e 3\n#define _f 2\n#define _g 0\n"
          .concat(
              "precision highp float;uniform bool a;varying vec4 c,d,e,f,g;varying vec3 h,i;varying vec2 j,k,l,m;uniform float v,w;uniform sampler2D x;uniform vec2 A;vec4 F(vec4 B,vec4 C){vec4 D,E;D=C/2.;E=mod(floor(B/C),2.).yxwz*D;return mod(B-E*g,C);}vec4 G(){return F(d,e)-f;}vec4 H(vec2 B,vec2 C,vec2 D){bvec4 E=bvec4(lessThan(D,vec2(0)),greaterThanEqual(D,C));if(any(E))return vec4(0);D=clamp(D,vec2(.5),C-.5);return texture2D(x,(B+D)*A);}vec4 I(vec4 B,vec4 C,int D){if(D==_a)B*=C;else if(D==_b)B.rgb=B.rgb+C.rgb*B.a-B.rgb*C.rgb;return B;}vec4 J(vec4 B,vec4 C){return B+(1.-B.a)*C;}vec4 K(vec4 B,vec4 C){bool D=int(h.x)==_e||int(h.x)==_f&&int(i.x)!=_f;B*=D?1.-w:1.-v;C*=int(i.x)==_e?w:v;return J(B,C);}vec4 L(vec4 B){vec4 C,D,E;C=G();D=vec4(0);if(int(h.x)!=_g){D=H(j,l,C.xy);D=I(D,B,int(h.y));}E=vec4(0);if(int(i.x)!=_g){E=H(k,m,C.zw);E=I(E,B,int(i.y));}return K(D,E);}void main(){vec4 B=c;if(a)if(int(h.x)!=_g||int(i.x)!=_g){vec4 C=L(B);B=J(C,B);}gl_FragColor=B;}");
}
