/*
 * Abstract (id, time) value whose only factory, a(int, long), returns a c.
 */
package com.google.android.libraries.navigation.internal.qc;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A VE id with the time it was recorded. */
abstract class i_2 {
  public abstract int a();

  public abstract long b();

  static i_2 a(int veatId, long timestamp) {
    return new c(veatId, timestamp);
  }

  @Override
  public String toString() {
    int veatId = this.a();
    // Formats b() as milliseconds since the epoch in the default locale's date-time style.
    String formattedTimestamp = SimpleDateFormat.getDateTimeInstance().format(new Date(this.b()));
    // 29 is only an initial capacity; the StringBuilder grows if the text is longer.
    StringBuilder sb = new StringBuilder(29 + String.valueOf(formattedTimestamp).length());
    sb.append("http://links.example/veat/").append(veatId).append(" @ ").append(formattedTimestamp);
    return sb.toString();
  }
}
