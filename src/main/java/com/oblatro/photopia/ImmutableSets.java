/*
 * Copies a collection into a read-only set that keeps first-seen order and drops duplicates.
 */
package com.oblatro.photopia;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.lang.model.element.Modifier;

@SuppressWarnings("Guava")
public final class ImmutableSets {
  static {
    // Looks up Modifier.DEFAULT; its absence is ignored
    try {
      // Throws IllegalArgumentException when the enum has no DEFAULT constant; the result is
      // discarded.
      Modifier.valueOf("DEFAULT");
    } catch (IllegalArgumentException ignored) {
    }
  }

  public static <T> Set<T> copyAsUnmodifiable(Collection<T> collection) {
    return Collections.unmodifiableSet(new LinkedHashSet<T>(collection));
  }
}
