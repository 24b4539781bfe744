// Stand-in for androidx.activity's ComponentActivity, which Maven Central does not serve: only
// registerForActivityResult. A launch starts the contract's intent for a result; the result comes
// back through onActivityResult and goes, parsed by the contract, to the callback.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public class ComponentActivity extends Activity {
    // Launchers' request codes start here, clear of the codes that the app uses itself.
    private static final int FIRST_REQUEST_CODE = 0x1000;
    private final ArrayList<BiConsumer<Integer, Intent>> resultHandlers = new ArrayList<>();

    /**
     * Registers at any time, unlike androidx, which throws IllegalStateException once the activity
     * is started; request codes here simply count up from FIRST_REQUEST_CODE.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        int requestCode = FIRST_REQUEST_CODE + resultHandlers.size();
        resultHandlers.add((resultCode, data) ->
                callback.onActivityResult(contract.parseResult(resultCode, data)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < resultHandlers.size()) {
            resultHandlers.get(index).accept(resultCode, data);
        }
    }
}
