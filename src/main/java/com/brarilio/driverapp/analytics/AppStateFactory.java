package com.brarilio.driverapp.analytics;

/**
 * Builds a new ImageResizer on each get() call around the PicassoWrapper supplied by delegate.
 */
public final class AppStateFactory implements k.a.a {
  private final k.a.a<PicassoWrapper> delegate;

  public AppStateFactory(k.a.a<PicassoWrapper> provider) {
    this.delegate = provider;
  }

  public static AppStateFactory create(k.a.a<PicassoWrapper> provider) {
    return new AppStateFactory(provider);
  }

  public static ImageResizer newInstance(PicassoWrapper picassoWrapper) {
    return new ImageResizer(picassoWrapper);
  }

  @Override // k.a.a
  public ImageResizer get() {
    return newInstance(this.delegate.get());
  }
}
