package com.salesforce.marketingcloud.events.predicates;

import com.salesforce.marketingcloud.g;

/**
 * This abstract class provides a means to express two things about a condition:
 * <ul>
 * <li> Is it true or not? ({@code test()})</li>
 * <li> Describe what this predicate evaluates ({@code describe()})</li>
 * </ul>
 */
public abstract class Predicate {
  private static final String TAG = g.a("Predicate");

  /**
   * Evaluate this predicate.
   */
  protected abstract boolean evaluate();

  /**
   * A human-readable string describing this predicate
   */
  protected abstract String describe();

  /**
   * Null means not yet evaluated. Once set, the value never changes for this instance.
   */
  private Boolean cachedResult;

  /**
   * Tests the predicate, evaluating it only on the first call.
   *
   * @return true if the predicate evaluates to true
   */
  public final boolean test() {
    //evaluated once, later calls reuse the cached result
    if (cachedResult == null) {
      cachedResult = evaluate();
    }
    // Logging runs on every call, so describe() is invoked each time, even when the result comes
    // from the cache.
    g.d(TAG, "%s %s", describe(), cachedResult ? "passed" : "failed");

    return cachedResult;
  }

  /**
   * Shared constant, so one cached result serves every caller.
   */
  public static final Predicate ALWAYS_TRUE = new Predicate() {
    @Override protected boolean evaluate() {
      return true;
    }

    @Override protected String describe() {
      return "true";
    }
  };

  public static final Predicate ALWAYS_FALSE = new Predicate() {
    @Override protected boolean evaluate() {
      return false;
    }

    @Override protected String describe() {
      return "false";
    }
  };
}
