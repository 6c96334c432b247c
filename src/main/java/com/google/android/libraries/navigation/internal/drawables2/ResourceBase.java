/*
 * Gives each spec value an equality key built from its runtime class and its constructor
 * arguments, plus an emptiness flag computed once from those arguments. equals and hashCode both
 * defer to the same key, so they stay consistent when specs are used in hash maps.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import com.google.android.libraries.navigation.internal.binding2.BindingKey;
import com.google.android.libraries.navigation.internal.binding2.InstanceKey;

public class ResourceBase implements BindingKey, EmptyCheck {

  private final InstanceKey key;
  private final boolean stateful;

  public ResourceBase(Object[] objArr) {
    this.key = new InstanceKey(getClass(), objArr);
    this.stateful = EmptyChecks.anyEmpty(objArr);
  }

  @Override
  public boolean isEmpty() {
    return this.stateful;
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ResourceBase) && sameKey(this, (ResourceBase) obj);
  }

  @Override
  public int hashCode() {
    return this.key.hashCode();
  }

  private static boolean sameKey(ResourceBase resourceBase, ResourceBase resourceBase2) {
    return resourceBase.key.equals(resourceBase2.key);
  }
}
