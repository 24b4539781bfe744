// Stand-in for androidx.activity's ActivityResultLauncher, which Maven Central does not serve.
package androidx.activity.result;

/**
 * Only launch; androidx's launcher also has unregister and getContract.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
