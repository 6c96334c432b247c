/*
 * Audio session holding a vibration timing pattern, serialized once in the constructor from a long
 * array into VibrationPattern proto bytes. On a load event it reports loaded to the callback,
 * stops the sink, then reports failed. stop does nothing, isActive always returns true and
 * getPosition always returns -1.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.re.Sink;
import com.google.android.libraries.navigation.internal.rf.a.VibrationPattern;
import com.google.android.libraries.navigation.internal.zt.Preconditions;
import com.google.android.libraries.navigation.internal.zx.Logger;

public final class PatternVibration extends AudioSession {
   private static final Logger LOG = Logger.forName("com/google/android/libraries/navigation/internal/uv/cg");
   private final Sink sink;
   private final byte[] pattern;

   public PatternVibration(Sink sink, long[] pattern) {
      this.sink = Preconditions.checkNotNull(sink);
      // Each timing is appended in array order, so the proto keeps the same sequence as the input
      // array.
      VibrationPattern.Builder builder = (VibrationPattern.Builder)VibrationPattern.DEFAULT.newBuilder();
      for (long timing : pattern) {
         builder.addPattern(timing);
      }

      this.pattern = ((VibrationPattern)((ProtoMessage)builder.build())).toByteArray();
   }

   @Override
   public final void onEvent(LoadCallback callback) {
      // A null callback skips both notifications; a non-null one always hears onLoaded first and
      // onFailed last, with the sink stopped between them.
      if (callback != null) {
         callback.onLoaded(this);
      }

      this.sink.stop();
      if (callback != null) {
         callback.onFailed(this);
      }

   }

   @Override
   public final void stop() {
   }

   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final long getPosition() {
      return -1L;
   }
}
