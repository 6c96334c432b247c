package com.google.android.libraries.navigation.internal.diagnostics;

/** An issue identified by an id, with optional arguments. */
public final class Issue {
  private final int issueId;
  private final String tag;
  private final Object[] args;

  // Constructor to act like varargs
  public Issue(int issueId, Object... objects) {
    this.issueId = issueId;
    // This constructor always leaves tag null.
    this.tag = null;
    this.args = objects;
  }

  @Override
  public final String toString() {
    final StringBuilder result = new StringBuilder();
    result.append("mIssueId: ");
    result.append(issueId);
    // Each argument follows a ", " separator. For example, id 7 with args "a" and 3 gives
    // "mIssueId: 7, a, 3".
    for (Object arg : args) {
      result.append(", ").append(String.valueOf(arg));
    }
    return result.toString();
  }
}
