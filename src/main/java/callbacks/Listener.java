/*
 * Declares a nested generic callback type whose single method receives a Result of T.
 */
package callbacks;

import app.diagnostics.Result;

public interface Listener<T> {
  interface Callback<T> {
    void onResult(Result<T> result);
  }
}
