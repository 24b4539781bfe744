// Stand-in for androidx.activity's ActivityResultCallback, which Maven Central does not serve.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
