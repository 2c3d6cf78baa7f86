/*
 * Abstract base for activities; it adds nothing to AppCompatActivity.
 */
package app.ui.shell;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

}
