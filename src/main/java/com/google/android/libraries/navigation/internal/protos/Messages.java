/*
 * Defines four message classes, Position, Size2, Timing and Config, that share one pattern: a
 * private constructor, a default instance created in a static block, a dispatch method a(int,
 * Object) that answers numbered requests, and a Builder that starts from the default instance.
 * Config holds a Position, a Size2 and a Timing as fields alongside its own numbers. Each class
 * caches its parser in a static volatile field that is filled on first request.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

/**
 * Holder of nested proto messages.
 */
public final class Messages {

	public static final class Position extends at<Position, Position.Builder> implements ci {
		public static final Position DEFAULT_INSTANCE;
		private static volatile cp<Position> parser;
		public int x;
		public int y;
		public int z;

		private Position() {
		}

		static {
			// The default instance is stored in the field before it is handed to the inherited
			// static a(Class, ...), so both refer to the same object.
			Position defaultInstance = new Position();
			DEFAULT_INSTANCE = defaultInstance;
			a(Position.class, defaultInstance);
		}

		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			// The request number is shifted down by one, so requests 1 to 7 map to cases 0 to 6
			// and any other number throws UnsupportedOperationException.
			switch (methodToInvoke - 1) {
				case 0:
					// Always reports 1 for this request; no byte is memoized here, unlike Session.
					return (byte) 1;

				case 1:
					// The value passed in arg0 is ignored, so this request has no effect.
					return null;

				case 2:
					Object[] objects = {"", "", ""};
					return at.a(DEFAULT_INSTANCE, "", objects);
				case 3:
					return new Position();
				case 4:
					return new Position.Builder();
				case 5:
					return DEFAULT_INSTANCE;
				case 6:
					// The volatile field is read once without a lock and, only when null, read
					// again under the class lock, so concurrent first callers create at most one
					// parser and later callers skip the lock.
					cp<Position> parser2 = parser;
					if (parser2 == null) {
						synchronized (Position.class) {
							parser2 = parser;
							if (parser2 == null) {
								parser2 = new at.a<>(DEFAULT_INSTANCE);
								parser = parser2;
							}
						}
					}
					return parser2;
				default:
				throw new UnsupportedOperationException();
			}
		}


		/**
		 * Builders start from DEFAULT_INSTANCE, so referencing it forces the outer class's static
		 * block to run first.
		 */
		public static final class Builder extends at.b<Position, Position.Builder> implements ci {
			Builder() {
				super(Position.DEFAULT_INSTANCE);
			}
		}

		}

	public static final class Size2 extends at<Size2, Size2.Builder> implements ci {
		public static final Size2 DEFAULT_INSTANCE;
		private static volatile cp<Size2> parser;
		public int kind;

		public int count;
		public int priority;

		private Size2() {
		}

		static {
			Size2 defaultInstance = new Size2();
			DEFAULT_INSTANCE = defaultInstance;
			a(Size2.class, defaultInstance);
		}

		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			switch (methodToInvoke - 1) {
				case 0:
					return (byte) 1;

				case 1:
					return null;

				case 2:
					Object[] objects = {"", "", ""};
					return at.a(DEFAULT_INSTANCE, "", objects);
				case 3:
					return new Size2();
				case 4:
					return new Size2.Builder();
				case 5:
					return DEFAULT_INSTANCE;
				case 6:
					cp<Size2> parser2 = parser;
					if (parser2 == null) {
						synchronized (Size2.class) {
							parser2 = parser;
							if (parser2 == null) {
								parser2 = new at.a<>(DEFAULT_INSTANCE);
								parser = parser2;
							}
						}
					}
					return parser2;
				default:
				throw new UnsupportedOperationException();
			}
		}

		public static final class Builder extends at.b<Size2, Size2.Builder> implements ci {
			Builder() {
				super(Size2.DEFAULT_INSTANCE);
			}
		}

		}
	public static final class Timing extends at<Timing, Timing.Builder> implements ci {
		public static final Timing DEFAULT_INSTANCE;
		private static volatile cp<Timing> parser;

		public int bits;
		public long startNanos;
		public long endNanos;

		private Timing() {}

		static {
			Timing defaultInstance = new Timing();
			DEFAULT_INSTANCE = defaultInstance;
			a(Timing.class, defaultInstance);
		}

		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			switch (methodToInvoke - 1) {
				case 0:
					return (byte) 1;
				case 1:
					return null;
				case 2:
					Object[] objects = {"", "", ""};
					return at.a(DEFAULT_INSTANCE, "", objects);
				case 3:
					return new Timing();
				case 4:
					return new Timing.Builder();
				case 5:
					return DEFAULT_INSTANCE;
				case 6:
					cp<Timing> parser2 = parser;
					if (parser2 == null) {
						synchronized (Timing.class) {
							parser2 = parser;
							if (parser2 == null) {
								parser2 = new at.a<>(DEFAULT_INSTANCE);
								parser = parser2;
							}
						}
					}
					return parser2;
				default:
					throw new UnsupportedOperationException();
			}
		}

		public static final class Builder extends at.b<Timing, Timing.Builder> implements ci {
			Builder() {
				super(Timing.DEFAULT_INSTANCE);
			}
		}
	}

	public static final class Config extends at<Config, Config.Builder> implements ci {
		public static final Config DEFAULT_INSTANCE;
		private static volatile cp<Config> parser;

		public int bits;
		/**
		 * The nested message fields stay null until set; only the numeric fields get default
		 * values.
		 */
		public Position location;
		public float bearing;
		public float speed;
		public Size2 distance;
		public Timing limit;
		public int level;

		public int kind;
		/**
		 * Set by the field initializer, so every Config, DEFAULT_INSTANCE included, starts with
		 * priority 100 while the other numeric fields start at zero.
		 */
		public int priority = 100;
		public long durationMillis;

		private Config() {
		}

		static {
			Config defaultInstance = new Config();
			DEFAULT_INSTANCE = defaultInstance;
			a(Config.class, defaultInstance);
		}

		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			switch (methodToInvoke - 1) {
				case 0:
					return (byte) 1;

				case 1:
					return null;

				case 2:
					// Unlike the other classes, this array carries two verifier objects, from
					// AccuracyLevel and DeviceSource, among its twelve entries.
					Object[] objects = {"", "", AccuracyLevel.verifier(), "", DeviceSource.verifier(), "", "", "", "", "", "", ""};
					return at.a(DEFAULT_INSTANCE, "", objects);
				case 3:
					return new Config();
				case 4:
					return new Config.Builder();
				case 5:
					return DEFAULT_INSTANCE;
				case 6:
					cp<Config> parser2 = parser;
					if (parser2 == null) {
						synchronized (Config.class) {
							parser2 = parser;
							if (parser2 == null) {
								parser2 = new at.a<>(DEFAULT_INSTANCE);
								parser = parser2;
							}
						}
					}
					return parser2;
				default:
					throw new UnsupportedOperationException();
			}
		}

		/**
		 * Adds nothing beyond the constructor; all building behavior comes from at.b.
		 */
		public static final class Builder extends at.b<Config, Config.Builder> implements ci {
			Builder() {
				super(Config.DEFAULT_INSTANCE);
			}

		}
	}
}
